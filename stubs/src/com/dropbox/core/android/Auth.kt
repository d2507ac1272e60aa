// Stand-in for the Dropbox SDK's Android sign-in (com.dropbox.core.android.Auth in dropbox-core-sdk),
// whose browser sign-in can't complete here: the members the Dropbox provider calls. It signs in one
// test account at once: the sign-in result (AuthActivity.result, as the SDK's sign-in screen leaves
// it) carries a new test access token, and getOAuth2Token reads it back from there as the SDK does,
// so clearing AuthActivity.result signs out.
package com.dropbox.core.android

import android.content.Context
import android.content.Intent

object Auth {
    private var issued = 0

    @JvmStatic
    fun startOAuth2Authentication(context: Context, appKey: String) {
        AuthActivity.result = Intent().putExtra(AuthActivity.EXTRA_ACCESS_TOKEN, "oauth2:")
            .putExtra(AuthActivity.EXTRA_ACCESS_SECRET, "test-dropbox-token-${++issued}").putExtra(AuthActivity.EXTRA_UID, "tester")
    }

    @JvmStatic
    fun getOAuth2Token(): String? = AuthActivity.result?.takeIf { it.getStringExtra(AuthActivity.EXTRA_ACCESS_TOKEN) == "oauth2:" }
        ?.getStringExtra(AuthActivity.EXTRA_ACCESS_SECRET)
}
