/*
 * Implements the auth client interface on top of Network. Each implemented call builds its URL
 * from the service key AUTH and a path, then Network.fetch sends it with the HTTP verb and the
 * request, and parses the reply into the declared response type. The two GET calls also pass the
 * request through withQuery to form the URL, while every POST call sends the bare URL. The !!
 * after each fetch turns a null reply into a NullPointerException, so callers never receive null.
 * The object keeps no state of its own between calls.
 */
package com.caltabex.designerapp.network.APIs

import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ApiHealthSleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ChangePasswordRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ChangePasswordResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CreateAuthSessionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CreateAuthSessionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CreateSessionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.DeleteAccountRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.DeleteAccountResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ForgotPasswordRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ForgotPasswordResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ForgotPasswordSubmitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ForgotPasswordSubmitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetAuthEmailTemplateRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetAuthEmailTemplateResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetChangePasswordViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetChangePasswordViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetDeleteAccountViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetDeleteAccountViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetForgotPasswordSubmitViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetForgotPasswordSubmitViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetForgotPasswordViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetForgotPasswordViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpSubmitViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpSubmitViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.HealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.IsValidTokenRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.IsValidTokenResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.RefreshTokenRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.RefreshTokenResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SendSignUpVerifyRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SendSignUpVerifyResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInGetViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInGetViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignOutRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignOutResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignUpRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignUpResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignUpSubmitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignUpSubmitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.TestRetryRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.UserCleanUpRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.UserCleanUpResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.UserIsValidTokenRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.UserIsValidTokenResponse
import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSAuth
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.network.withQuery

/**
 * Client for the auth service: the anonymous token, sign-in, sign-up, password reset and sign-out.
 * Each call the app makes is one Network.fetch; the others are not implemented.
 */
object Auth : IAPIClientAWSAuth {

    /**
     * GET /Health on the AUTH service. The request is typed Any, so any object is accepted; it
     * goes into withQuery to build the URL and is also handed to fetch as its third argument.
     */
    override suspend fun apiHealthGET(request: Any): HealthResponse =
        Network.fetch<HealthResponse>(withQuery(Network.buildAPIUrl("AUTH", "/Health"), request), "GET", request, listOf())!!
    override suspend fun apiHealthServerDatetimeGET(request: Any): HealthResponse = TODO("Not yet implemented")
    override suspend fun apiHealthSleepGET(request: ApiHealthSleepRequest): HealthResponse = TODO("Not yet implemented")
    override suspend fun apiHealthTestRetryPOST(request: TestRetryRequest): HealthResponse = TODO("Not yet implemented")
    override suspend fun apiTokenCreateAuthSessionPOST(request: CreateAuthSessionRequest): CreateAuthSessionResponse = TODO("Not yet implemented")
    /**
     * GET /Token/Create, built exactly like the health check above: withQuery gets the request for
     * the URL, and fetch reads the reply as a CreateSessionResponse.
     */
    override suspend fun apiTokenCreateGET(request: Any): CreateSessionResponse =
        Network.fetch<CreateSessionResponse>(withQuery(Network.buildAPIUrl("AUTH", "/Token/Create"), request), "GET", request, listOf())!!
    override suspend fun apiTokenIsValidPOST(request: IsValidTokenRequest): IsValidTokenResponse = TODO("Not yet implemented")
    override suspend fun apiUserCleanUpPOST(request: UserCleanUpRequest): UserCleanUpResponse = TODO("Not yet implemented")
    override suspend fun apiUserDeleteAccountGetViewPOST(request: GetDeleteAccountViewRequest): GetDeleteAccountViewResponse = TODO("Not yet implemented")
    override suspend fun apiUserDeleteAccountPOST(request: DeleteAccountRequest): DeleteAccountResponse = TODO("Not yet implemented")
    override suspend fun apiUserGetClaimsGET(request: Any): Unit = TODO("Not yet implemented")
    override suspend fun apiUserGetEmailTemplatePOST(request: GetAuthEmailTemplateRequest): GetAuthEmailTemplateResponse = TODO("Not yet implemented")
    override suspend fun apiUserGetUseridGET(request: Any): Unit = TODO("Not yet implemented")
    override suspend fun apiUserIsUserAuthenticatedGET(request: Any): Unit = TODO("Not yet implemented")
    override suspend fun apiUserPasswordChangeGetViewPOST(request: GetChangePasswordViewRequest): GetChangePasswordViewResponse = TODO("Not yet implemented")
    override suspend fun apiUserPasswordChangePOST(request: ChangePasswordRequest): ChangePasswordResponse = TODO("Not yet implemented")
    /**
     * POST /User/PasswordForgot/GetView. Like every POST in this object, the URL carries no query
     * part, and the typed request goes to fetch alone, with an empty list as the fourth argument.
     */
    override suspend fun apiUserPasswordForgotGetViewPOST(request: GetForgotPasswordViewRequest): GetForgotPasswordViewResponse =
        Network.fetch<GetForgotPasswordViewResponse>(Network.buildAPIUrl("AUTH", "/User/PasswordForgot/GetView"), "POST", request, listOf())!!
    /**
     * POST /User/PasswordForgot with a ForgotPasswordRequest. It shares a path prefix with the
     * GetView call above, but this method neither calls that one nor reads its result.
     */
    override suspend fun apiUserPasswordForgotPOST(request: ForgotPasswordRequest): ForgotPasswordResponse =
        Network.fetch<ForgotPasswordResponse>(Network.buildAPIUrl("AUTH", "/User/PasswordForgot"), "POST", request, listOf())!!
    override suspend fun apiUserPasswordForgotSubmitGetViewPOST(request: GetForgotPasswordSubmitViewRequest): GetForgotPasswordSubmitViewResponse = TODO("Not yet implemented")
    override suspend fun apiUserPasswordForgotSubmitPOST(request: ForgotPasswordSubmitRequest): ForgotPasswordSubmitResponse = TODO("Not yet implemented")
    /**
     * POST /User/RefreshToken. The RefreshTokenResponse is returned as fetch parsed it, and
     * nothing from it is kept in this object.
     */
    override suspend fun apiUserRefreshTokenPOST(request: RefreshTokenRequest): RefreshTokenResponse =
        Network.fetch<RefreshTokenResponse>(Network.buildAPIUrl("AUTH", "/User/RefreshToken"), "POST", request, listOf())!!
    /**
     * POST /User/SignIn/GetView. The type argument given to fetch must match the declared return
     * type, because the !! result is returned directly. Changing the response type therefore means
     * editing both places on this line.
     */
    override suspend fun apiUserSignInGetViewPOST(request: SignInGetViewRequest): SignInGetViewResponse =
        Network.fetch<SignInGetViewResponse>(Network.buildAPIUrl("AUTH", "/User/SignIn/GetView"), "POST", request, listOf())!!
    /**
     * POST /User/SignIn with a SignInRequest. A null from fetch surfaces here as a
     * NullPointerException rather than as a missing SignInResponse, so callers handle failure as
     * an exception.
     */
    override suspend fun apiUserSignInPOST(request: SignInRequest): SignInResponse =
        Network.fetch<SignInResponse>(Network.buildAPIUrl("AUTH", "/User/SignIn"), "POST", request, listOf())!!
    /**
     * POST /User/SignOut. This only sends the SignOutRequest and returns the reply; no local
     * session data is touched in this method.
     */
    override suspend fun apiUserSignOutPOST(request: SignOutRequest): SignOutResponse =
        Network.fetch<SignOutResponse>(Network.buildAPIUrl("AUTH", "/User/SignOut"), "POST", request, listOf())!!
    /**
     * POST /User/SignUp/GetView. Each path in this object starts with a slash and is passed to
     * buildAPIUrl next to the service key.
     */
    override suspend fun apiUserSignUpGetViewPOST(request: GetSignUpViewRequest): GetSignUpViewResponse =
        Network.fetch<GetSignUpViewResponse>(Network.buildAPIUrl("AUTH", "/User/SignUp/GetView"), "POST", request, listOf())!!
    /**
     * POST /User/SignUp with a SignUpRequest, parsed into a SignUpResponse. Its path is the prefix
     * of the two SignUp calls that follow.
     */
    override suspend fun apiUserSignUpPOST(request: SignUpRequest): SignUpResponse =
        Network.fetch<SignUpResponse>(Network.buildAPIUrl("AUTH", "/User/SignUp"), "POST", request, listOf())!!
    /**
     * POST /User/SignUp/SendVerify. This is an independent request: nothing here ties it to an
     * earlier SignUp call beyond whatever the caller puts in the SendSignUpVerifyRequest.
     */
    override suspend fun apiUserSignUpSendVerifyPOST(request: SendSignUpVerifyRequest): SendSignUpVerifyResponse =
        Network.fetch<SendSignUpVerifyResponse>(Network.buildAPIUrl("AUTH", "/User/SignUp/SendVerify"), "POST", request, listOf())!!
    /**
     * POST /User/SignUp/Submit/GetView, read as a GetSignUpSubmitViewResponse. The same fetch
     * shape is used: URL, "POST", request, empty list.
     */
    override suspend fun apiUserSignUpSubmitGetViewPOST(request: GetSignUpSubmitViewRequest): GetSignUpSubmitViewResponse =
        Network.fetch<GetSignUpSubmitViewResponse>(Network.buildAPIUrl("AUTH", "/User/SignUp/Submit/GetView"), "POST", request, listOf())!!
    override suspend fun apiUserSignUpSubmitPOST(request: SignUpSubmitRequest): SignUpSubmitResponse = TODO("Not yet implemented")
    override suspend fun apiUserTokenIsValidPOST(request: UserIsValidTokenRequest): UserIsValidTokenResponse = TODO("Not yet implemented")
    override suspend fun GET(request: Any): HealthResponse = TODO("Not yet implemented")
    override suspend fun ServerDatetimeGET(request: Any): HealthResponse = TODO("Not yet implemented")
    override suspend fun SleepGET(request: SleepRequest): HealthResponse = TODO("Not yet implemented")
    override suspend fun TestRetryPOST(request: TestRetryRequest): HealthResponse = TODO("Not yet implemented")
}
