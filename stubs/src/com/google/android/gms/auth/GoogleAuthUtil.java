// Stand-in for play-services-auth's GoogleAuthUtil (com.google.android.gms.auth), which is not served:
// the members google-api-client-android's GoogleAccountCredential calls. It hands out a test token
// for the test account of the Google Sign-In stand-in.
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {}

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        if (accountName == null) throw new GoogleAuthException("No account");
        return "test-google-token";
    }

    public static void clearToken(Context context, String token) {}
}
