// Stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin), which is
// not served: the members the image picker calls. It answers as one test account,
// tester@example.com, signed in until signOut; a sign-in result signs it in again.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInAccount internal constructor() {
    val account: Account? = Account(GoogleSignIn.TEST_EMAIL, "com.google")
    val idToken: String? = "test-id-token"
}

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestEmail() = this
        fun requestIdToken(serverClientId: String) = this
        fun requestScopes(scope: Scope, vararg scopes: Scope) = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    fun signOut(): Task<Void?> {
        GoogleSignIn.signedIn = false
        return Tasks.forResult(null)
    }
}

object GoogleSignIn {
    internal const val TEST_EMAIL = "tester@example.com"
    internal var signedIn = true
    private val testAccount = GoogleSignInAccount()

    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = if (signedIn) testAccount else null

    // The test account holds every scope.
    fun hasPermissions(account: GoogleSignInAccount?, vararg scopes: Scope) = account != null

    // Starts the sign-in screen; its result goes to getSignedInAccountFromIntent.
    fun requestPermissions(activity: Activity, requestCode: Int, account: GoogleSignInAccount?, vararg scopes: Scope) =
        activity.startActivityForResult(GoogleSignInClient().signInIntent, requestCode)

    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient()

    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        signedIn = true
        return Tasks.forResult(testAccount)
    }
}
