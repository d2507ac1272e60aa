/*
 * Declares the account flows as asynchronous calls: fetching the sign-in, sign-up, sign-up submit
 * and forgot-password views, and submitting sign-in, sign-up, verification and password-reset
 * requests. AccountsUC forwards to it unchanged, so the implementation decides all behaviour,
 * including what null input means.
 */
package com.caltabex.designerapp.clean.usecases.accounts

import com.caltabex.designerapp.clean.usecases.Repo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ForgotPasswordResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetForgotPasswordViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpSubmitViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SendSignUpVerifyResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInGetViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignUpResponse

import kotlinx.coroutines.Deferred

/**
 * Every call returns an unawaited Deferred, so callers must await it. The first element of the
 * pair tells Ok from Error. The second element is the response on Ok and null on Error.
 */
interface AccountsRepo : Repo {
    /**
     * Takes no input, and the pair carries the sign-in view response on Ok.
     */
    fun getSignInView(): Deferred<Pair<AccountsRepoResult, SignInGetViewResponse?>>
    /**
     * Submits the nullable CheckoutGroupContent array, taken from the auth models and not the
     * order models that PaymentRepo uses.
     */
    fun signIn(content: Array<CheckoutGroupContent>?): Deferred<Pair<AccountsRepoResult, SignInResponse?>>
    /**
     * Unlike the other view calls, this one takes the content array as input.
     */
    fun getSignUpView(content: Array<CheckoutGroupContent>?): Deferred<Pair<AccountsRepoResult, GetSignUpViewResponse?>>
    fun signUp(content: Array<CheckoutGroupContent>?): Deferred<Pair<AccountsRepoResult, SignUpResponse?>>
    /**
     * Takes only a nullable email, as sendSignUpVerify does.
     */
    fun getSignUpSubmitView(email: String?): Deferred<Pair<AccountsRepoResult, GetSignUpSubmitViewResponse?>>
    fun sendSignUpVerify(email: String?): Deferred<Pair<AccountsRepoResult, SendSignUpVerifyResponse?>>
    fun getForgotPasswordView(): Deferred<Pair<AccountsRepoResult, GetForgotPasswordViewResponse?>>
    fun forgotPassword(content: Array<CheckoutGroupContent>?): Deferred<Pair<AccountsRepoResult, ForgotPasswordResponse?>>
}
