// Stand-in for MSAL (Microsoft Authentication Library, com.microsoft.identity.client), which is not
// served: the members the OneDrive provider calls. One single-account application answering as one
// test account, tester@example.com, with a test access token; signed in until signOut, and signIn
// signs it in again without a screen. Callbacks run at once on the caller's thread.
package com.microsoft.identity.client

import android.app.Activity
import android.content.Context
import com.microsoft.identity.client.exception.MsalException
import java.io.File

interface IAccount

interface IAuthenticationResult {
    val accessToken: String
}

interface SilentAuthenticationCallback {
    fun onSuccess(authenticationResult: IAuthenticationResult)
    fun onError(exception: MsalException?)
}

interface AuthenticationCallback : SilentAuthenticationCallback {
    fun onCancel()
}

interface IPublicClientApplication {
    interface ISingleAccountApplicationCreatedListener {
        fun onCreated(application: ISingleAccountPublicClientApplication)
        fun onError(exception: MsalException)
    }
}

interface ISingleAccountPublicClientApplication : IPublicClientApplication {
    interface CurrentAccountCallback {
        fun onAccountLoaded(activeAccount: IAccount?)
        fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?)
        fun onError(exception: MsalException)
    }

    fun getCurrentAccountAsync(callback: CurrentAccountCallback)
    fun signIn(activity: Activity, loginHint: String?, scopes: Array<String>, callback: AuthenticationCallback)
    fun acquireTokenSilentAsync(scopes: Array<String>, authority: String, callback: SilentAuthenticationCallback)
    fun acquireToken(activity: Activity, scopes: Array<String>, callback: AuthenticationCallback)
    fun signOut(): Boolean
}

object PublicClientApplication {
    private object TestAccount : IAccount {
        override fun toString() = "tester@example.com"
    }

    private object TestResult : IAuthenticationResult {
        override val accessToken = "test-access-token"
    }

    private object TestApplication : ISingleAccountPublicClientApplication {
        var signedIn = true

        /**
         * onAccountChanged is never called here; MSAL calls it when the signed-in account has
         * changed since the last load.
         */
        override fun getCurrentAccountAsync(callback: ISingleAccountPublicClientApplication.CurrentAccountCallback) =
            callback.onAccountLoaded(if (signedIn) TestAccount else null)

        override fun signIn(activity: Activity, loginHint: String?, scopes: Array<String>, callback: AuthenticationCallback) {
            signedIn = true
            callback.onSuccess(TestResult)
        }

        override fun acquireToken(activity: Activity, scopes: Array<String>, callback: AuthenticationCallback) =
            signIn(activity, null, scopes, callback)

        /**
         * Scopes and authority are ignored here.
         */
        override fun acquireTokenSilentAsync(scopes: Array<String>, authority: String, callback: SilentAuthenticationCallback) =
            if (signedIn) callback.onSuccess(TestResult) else callback.onError(MsalException("No account signed in"))

        override fun signOut(): Boolean {
            signedIn = false
            return true
        }
    }

    /**
     * Context and configFile are ignored and each call gets the same application, whereas MSAL
     * first reads and checks the config file.
     */
    fun createSingleAccountPublicClientApplication(
        context: Context,
        configFile: File,
        listener: IPublicClientApplication.ISingleAccountApplicationCreatedListener
    ) = listener.onCreated(TestApplication)
}
