// Stand-in for play-services-auth's UserRecoverableAuthException (com.google.android.gms.auth), which
// is not served; GoogleAccountCredential catches it and reads its intent.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() { return intent == null ? null : new Intent(intent); }
}
