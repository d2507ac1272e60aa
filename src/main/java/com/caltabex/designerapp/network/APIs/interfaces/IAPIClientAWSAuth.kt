/*
 * Declares the suspend operations a client of the auth service must offer, each taking a request
 * value and mostly returning a matching response model. The operations cover health checks,
 * session token creation and validation, user cleanup and account deletion, password change and
 * reset, sign-in, sign-out, sign-up with verification, and token refresh. Many flows come as a
 * pair: a GetView method and a plain method, each with its own request and response types. Being
 * suspend, every method must be called from a coroutine or another suspend function.
 */
package com.caltabex.designerapp.network.APIs.interfaces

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

/**
 * The contract fixes only inputs and outputs. Transport, retries and the way failures are reported
 * belong to each implementation.
 */
interface IAPIClientAWSAuth {

    /**
     * Several methods take Any, so any object, Unit included, type-checks as their request. The
     * type gives no hint of what an implementation reads from it.
     */
    suspend fun apiHealthGET(request: Any): HealthResponse
    suspend fun apiHealthServerDatetimeGET(request: Any): HealthResponse
    suspend fun apiHealthSleepGET(request: ApiHealthSleepRequest): HealthResponse
    suspend fun apiHealthTestRetryPOST(request: TestRetryRequest): HealthResponse

    /**
     * Creates an auth session from explicit request data. It returns CreateAuthSessionResponse,
     * which is a different type from the CreateSessionResponse returned by apiTokenCreateGET
     * below.
     */
    suspend fun apiTokenCreateAuthSessionPOST(request: CreateAuthSessionRequest): CreateAuthSessionResponse
    /**
     * This is the only method with a default argument, so apiTokenCreateGET() with no argument
     * passes Unit. A default declared in an interface applies to every implementation, and an
     * override may not redeclare it.
     */
    suspend fun apiTokenCreateGET(request: Any = Unit): CreateSessionResponse
    /**
     * Token validity has two methods: this one, and apiUserTokenIsValidPOST below, which takes
     * UserIsValidTokenRequest. Each has its own response type, so their results are not
     * interchangeable.
     */
    suspend fun apiTokenIsValidPOST(request: IsValidTokenRequest): IsValidTokenResponse

    suspend fun apiUserCleanUpPOST(request: UserCleanUpRequest): UserCleanUpResponse
    suspend fun apiUserDeleteAccountGetViewPOST(request: GetDeleteAccountViewRequest): GetDeleteAccountViewResponse
    suspend fun apiUserDeleteAccountPOST(request: DeleteAccountRequest): DeleteAccountResponse
    /**
     * This method, apiUserGetUseridGET and apiUserIsUserAuthenticatedGET declare no return type,
     * so they return Unit. Whatever they fetch cannot reach the caller through the return value.
     */
    suspend fun apiUserGetClaimsGET(request: Any)
    suspend fun apiUserGetEmailTemplatePOST(request: GetAuthEmailTemplateRequest): GetAuthEmailTemplateResponse
    suspend fun apiUserGetUseridGET(request: Any)
    suspend fun apiUserIsUserAuthenticatedGET(request: Any)

    /**
     * Each GetView method and its plain partner use distinct request and response types, so a view
     * response cannot be passed where the submit request is expected.
     */
    suspend fun apiUserPasswordChangeGetViewPOST(request: GetChangePasswordViewRequest): GetChangePasswordViewResponse
    suspend fun apiUserPasswordChangePOST(request: ChangePasswordRequest): ChangePasswordResponse

    /**
     * Forgot-password is split into two stages, each with its own view and action pair: the Forgot
     * pair here and the ForgotSubmit pair below.
     */
    suspend fun apiUserPasswordForgotGetViewPOST(request: GetForgotPasswordViewRequest): GetForgotPasswordViewResponse
    suspend fun apiUserPasswordForgotPOST(request: ForgotPasswordRequest): ForgotPasswordResponse

    suspend fun apiUserPasswordForgotSubmitGetViewPOST(request: GetForgotPasswordSubmitViewRequest): GetForgotPasswordSubmitViewResponse
    suspend fun apiUserPasswordForgotSubmitPOST(request: ForgotPasswordSubmitRequest): ForgotPasswordSubmitResponse

    /**
     * Refresh, sign-in and sign-out each take a dedicated request type. No token or session state
     * appears anywhere in the interface itself.
     */
    suspend fun apiUserRefreshTokenPOST(request: RefreshTokenRequest): RefreshTokenResponse
    suspend fun apiUserSignInGetViewPOST(request: SignInGetViewRequest): SignInGetViewResponse
    suspend fun apiUserSignInPOST(request: SignInRequest): SignInResponse
    suspend fun apiUserSignOutPOST(request: SignOutRequest): SignOutResponse
    /**
     * Sign-up spans three actions: the sign-up call, a verification send and a submit. Each has
     * its own view method except the verification send.
     */
    suspend fun apiUserSignUpGetViewPOST(request: GetSignUpViewRequest): GetSignUpViewResponse
    suspend fun apiUserSignUpPOST(request: SignUpRequest): SignUpResponse
    suspend fun apiUserSignUpSendVerifyPOST(request: SendSignUpVerifyRequest): SendSignUpVerifyResponse
    suspend fun apiUserSignUpSubmitGetViewPOST(request: GetSignUpSubmitViewRequest): GetSignUpSubmitViewResponse
    suspend fun apiUserSignUpSubmitPOST(request: SignUpSubmitRequest): SignUpSubmitResponse
    /**
     * This method is separate from apiTokenIsValidPOST above, and the two take and return
     * different types.
     */
    suspend fun apiUserTokenIsValidPOST(request: UserIsValidTokenRequest): UserIsValidTokenResponse


    /**
     * These four repeat the apiHealth methods without the prefix and return the same
     * HealthResponse. The sleep variant takes SleepRequest instead of ApiHealthSleepRequest, and
     * both retry methods take TestRetryRequest.
     */
    suspend fun GET(request: Any): HealthResponse
    suspend fun ServerDatetimeGET(request: Any): HealthResponse
    suspend fun SleepGET(request: SleepRequest): HealthResponse
    suspend fun TestRetryPOST(request: TestRetryRequest): HealthResponse


}
