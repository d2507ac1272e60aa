/*
 * Runs each account network call (sign in, sign up, sign-up verification, forgot password) inside
 * a Deferred from CoroutinesHelper.ioAsync, so callers await a result instead of blocking. Every
 * method takes the same path: it gets a busy token from MainActivity.navigation, posts one request
 * model through Auth, releases that token, and then turns the response status S into an
 * AccountsRepoResult paired with the response. The object keeps no state of its own. The only
 * shared state it touches is the navigation busy marker, which each call sets and clears around
 * its request.
 */
package com.caltabex.designerapp.clean.repos.accounts

import com.caltabex.designerapp.clean.usecases.accounts.AccountsRepo
import com.caltabex.designerapp.clean.usecases.accounts.AccountsRepoResult
import com.caltabex.designerapp.network.APIs.Auth
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ForgotPasswordRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ForgotPasswordResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetForgotPasswordViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetForgotPasswordViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpSubmitViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpSubmitViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SendSignUpVerifyRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SendSignUpVerifyResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInGetViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInGetViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignUpRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignUpResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper

import kotlin.Pair

import kotlinx.coroutines.Deferred

/**
 * A Kotlin object, so all callers of AccountsRepo share this one instance and its methods can be
 * called without creating anything.
 */
object AccountsRepoImpl : AccountsRepo {
    override fun getSignInView(): Deferred<Pair<AccountsRepoResult, SignInGetViewResponse?>> =
        CoroutinesHelper.ioAsync {
            // The value from getBusy is kept so that the same token is handed back to releaseBusy
            // once the request returns; each method pairs these two calls around its single Auth
            // request.
            val uuid = MainActivity.navigation.getBusy()
            val data = Auth.apiUserSignInGetViewPOST(
                SignInGetViewRequest(
                    RequestVersion = 1
                )
            )
            MainActivity.navigation.releaseBusy(uuid)
            // Only an ERROR status maps to Error with a null body. Any other status value counts
            // as Ok, and the whole response is passed on so the caller can read its fields.
            if (data.S != ResponseStatus.ERROR)
                Pair(AccountsRepoResult.Ok(), data)
            else
                Pair(AccountsRepoResult.Error(), null)
        }

    /**
     * The content array is passed into the request unchanged, including when it is null; the same
     * holds for getSignUpView, signUp and forgotPassword below.
     */
    override fun signIn(content: Array<CheckoutGroupContent>?): Deferred<Pair<AccountsRepoResult, SignInResponse?>> =
        CoroutinesHelper.ioAsync {
            val uuid = MainActivity.navigation.getBusy()
            val data = Auth.apiUserSignInPOST(
                SignInRequest(
                    Content = content
                )
            )
            MainActivity.navigation.releaseBusy(uuid)
            if (data.S != ResponseStatus.ERROR)
                Pair(AccountsRepoResult.Ok(), data)
            else
                Pair(AccountsRepoResult.Error(), null)
        }

    /**
     * Gets the view for the sign-up step from the given content, with the same busy handling and
     * status mapping as getSignInView.
     */
    override fun getSignUpView(content: Array<CheckoutGroupContent>?): Deferred<Pair<AccountsRepoResult, GetSignUpViewResponse?>> =
        CoroutinesHelper.ioAsync {
            val uuid = MainActivity.navigation.getBusy()
            val data = Auth.apiUserSignUpGetViewPOST(
                GetSignUpViewRequest(
                    Content = content
                )
            )
            MainActivity.navigation.releaseBusy(uuid)
            if (data.S != ResponseStatus.ERROR)
                Pair(AccountsRepoResult.Ok(), data)
            else
                Pair(AccountsRepoResult.Error(), null)
        }

    override fun signUp(content: Array<CheckoutGroupContent>?): Deferred<Pair<AccountsRepoResult, SignUpResponse?>> =
        CoroutinesHelper.ioAsync {
            val uuid = MainActivity.navigation.getBusy()
            val data = Auth.apiUserSignUpPOST(
                SignUpRequest(
                    Content = content
                )
            )
            MainActivity.navigation.releaseBusy(uuid)
            if (data.S != ResponseStatus.ERROR)
                Pair(AccountsRepoResult.Ok(), data)
            else
                Pair(AccountsRepoResult.Error(), null)
        }

    /**
     * Gets the view shown after sign-up is submitted, for the given email address.
     */
    override fun getSignUpSubmitView(email: String?): Deferred<Pair<AccountsRepoResult, GetSignUpSubmitViewResponse?>> =
        CoroutinesHelper.ioAsync {
            val uuid = MainActivity.navigation.getBusy()
            // WaitingForVerify is always sent as true from this method, so a caller cannot ask for
            // this view in any other state through this repo.
            val data = Auth.apiUserSignUpSubmitGetViewPOST(
                GetSignUpSubmitViewRequest(
                    EMail = email,
                    WaitingForVerify = true
                )
            )
            // The busy token is released before the status is checked, so the busy marker is
            // cleared whether the result turns out Ok or Error.
            MainActivity.navigation.releaseBusy(uuid)
            if (data.S != ResponseStatus.ERROR)
                Pair(AccountsRepoResult.Ok(), data)
            else
                Pair(AccountsRepoResult.Error(), null)
        }

    /**
     * Asks the backend to send sign-up verification for the given email, which may be null and is
     * passed through as is.
     */
    override fun sendSignUpVerify(email: String?): Deferred<Pair<AccountsRepoResult, SendSignUpVerifyResponse?>> =
        CoroutinesHelper.ioAsync {
            val uuid = MainActivity.navigation.getBusy()
            val data = Auth.apiUserSignUpSendVerifyPOST(
                SendSignUpVerifyRequest(
                    EMail = email
                )
            )
            MainActivity.navigation.releaseBusy(uuid)
            if (data.S != ResponseStatus.ERROR)
                Pair(AccountsRepoResult.Ok(), data)
            else Pair(AccountsRepoResult.Error(), null)
        }

    /**
     * Takes no input and sends an empty GetForgotPasswordViewRequest, so whatever defaults that
     * model has are what reach Auth.
     */
    override fun getForgotPasswordView(): Deferred<Pair<AccountsRepoResult, GetForgotPasswordViewResponse?>> =
        CoroutinesHelper.ioAsync {
            val uuid = MainActivity.navigation.getBusy()
            val data = Auth.apiUserPasswordForgotGetViewPOST(
                GetForgotPasswordViewRequest()
            )
            MainActivity.navigation.releaseBusy(uuid)
            if (data.S != ResponseStatus.ERROR)
                Pair(AccountsRepoResult.Ok(), data)
            else
                Pair(AccountsRepoResult.Error(), null)
        }

    /**
     * Submits the forgot-password content. As in the other methods, an ERROR status gives Error()
     * paired with null, and any other status gives Ok() with the response.
     */
    override fun forgotPassword(content: Array<CheckoutGroupContent>?): Deferred<Pair<AccountsRepoResult, ForgotPasswordResponse?>> =
        CoroutinesHelper.ioAsync {
            val uuid = MainActivity.navigation.getBusy()
            val data = Auth.apiUserPasswordForgotPOST(
                ForgotPasswordRequest(
                    Content = content
                )
            )
            MainActivity.navigation.releaseBusy(uuid)
            if (data.S != ResponseStatus.ERROR)
                Pair(AccountsRepoResult.Ok(), data)
            else Pair(AccountsRepoResult.Error(), null)
        }
}
