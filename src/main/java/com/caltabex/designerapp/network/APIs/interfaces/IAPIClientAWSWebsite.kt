/*
 * Declares the suspend operations that a Website client must provide, one method per call, each
 * named with a trailing GET or POST. The request and response types come from the
 * APIClientAWSWebsiteModels set. Shared names such as HealthResponse, SleepRequest and
 * TestRetryRequest are imported from that set and not from the Gallery models. Several methods
 * share types, so a result from one call can be fed into another or handled by common code: for
 * example, apiFormsGetFormSentExampleRequestPOST returns the type that apiFormsSendPOST accepts.
 * All methods suspend, so they must run inside a coroutine or another suspend function.
 */
package com.caltabex.designerapp.network.APIs.interfaces

import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ApiFacebookRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ApiHealthSleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ApiLanguageportalGetAvailableLanguagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ApiNotificationProfileGetApplicationUrlsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ApitAccountNotificationRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ApitTicketHistoryRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ConvertRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ConvertResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.CreateNotificationProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.CreateNotificationProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.DeleteInquiryRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.DeleteInquiryResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.DeleteNotificationProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.DeleteNotificationProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.DeleteUserdataAppointmentRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.FacebookWebHookNotificationRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.FinishFormUserdataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.FinishFormUserdataResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.FormDefinition
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.FormSentRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.FormSentResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetAvailableLanguagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetFeedbackDataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetFeedbackDataResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetFormDefinitionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetFormDefinitionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetFormDefinitionsListRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetFormDefinitionsListResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetLanguagePortalLabelRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetLanguageportalLabelResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetListSelectionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetListSelectionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetModifiedRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetNotificationProfileByStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetNotificationProfileByStatusResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetNotificationProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetNotificationProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.GetViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.HealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.MailApprovedRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.MailApprovedResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.NotificationProfileApplicationUrlsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.PublishFormDefinitionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.PublishFormDefinitionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.SetFeedbackInfoRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.SetFeedbackInfoResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.SetNotificationProfileStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.SetNotificationProfileStatusResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.SleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.TestRetryRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.TrackResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.TranslateRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.TranslateResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.UpdateFormDefinitionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.UpdateNotificationProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.UpdateNotificationProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ValidateEmailRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ValidateRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ValidateResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ValidateUploadedAttachementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.ValidateUploadedAttachementResponse

/**
 * Any class passed where this interface is expected must implement every method below.
 */
interface IAPIClientAWSWebsite {
    /**
     * Typed Any, so any non-null value compiles and null does not. The same holds for ErrorGET,
     * ServerDatetimeGET, apiHealthGET, apiHealthServerDatetimeGET,
     * apiTranslationGetAvailableLangsGET and apitTest2GET.
     */
    suspend fun GET(request: Any): HealthResponse
    suspend fun SleepGET(request: SleepRequest): HealthResponse
    /**
     * Returns Unit, so the caller learns only whether the call completed or threw.
     */
    suspend fun ErrorGET(request: Any)
    suspend fun ServerDatetimeGET(request: Any): HealthResponse
    /**
     * Takes the same TestRetryRequest type as apiHealthTestRetryPOST and returns the same
     * HealthResponse, so one request object serves both.
     */
    suspend fun TestRetryPOST(request: TestRetryRequest): HealthResponse
    /**
     * Same parameter and return types as apitAccountActionPOST, so one AccountActionRequest can be
     * passed to either and both results handled alike.
     */
    suspend fun apiAccountAccountActionPOST(request: AccountActionRequest): TrackResponse
    suspend fun apiCreoleConvertPOST(request: ConvertRequest): ConvertResponse
    suspend fun apiCustomerFeedbackGetFeedbackDataPOST(request: GetFeedbackDataRequest): GetFeedbackDataResponse
    suspend fun apiCustomerFeedbackGetViewPOST(request: GetViewRequest): GetViewResponse
    suspend fun apiCustomerFeedbackSetFeedbackInfoPOST(request: SetFeedbackInfoRequest): SetFeedbackInfoResponse
    /**
     * This and apiFacebookPOST return Unit, and they take different request types:
     * ApiFacebookRequest here and FacebookWebHookNotificationRequest below.
     */
    suspend fun apiFacebookGET(request: ApiFacebookRequest)
    suspend fun apiFacebookPOST(request: FacebookWebHookNotificationRequest)
    /**
     * The declared return type is the same DeleteUserdataAppointmentRequest type as the parameter,
     * not a separate response model, so the caller receives a value of the request type back.
     */
    suspend fun apiFormsAppointmentDeletePOST(request: DeleteUserdataAppointmentRequest): DeleteUserdataAppointmentRequest
    suspend fun apiFormsFinishWebsiteFormUserdataPOST(request: FinishFormUserdataRequest): FinishFormUserdataResponse
    /**
     * This and apiFormsGetFormSentExampleRequestPOST both accept GetFormDefinitionRequest, so one
     * request object can fetch either a form definition or an example submission.
     */
    suspend fun apiFormsGetFormDefinitionPOST(request: GetFormDefinitionRequest): GetFormDefinitionResponse
    /**
     * Returns a FormSentRequest, the type apiFormsSendPOST takes. A caller can therefore pass the
     * result straight to that method, with or without changing it first.
     */
    suspend fun apiFormsGetFormSentExampleRequestPOST(request: GetFormDefinitionRequest): FormSentRequest
    suspend fun apiFormsGetFormsDefinitionsListPOST(request: GetFormDefinitionsListRequest): GetFormDefinitionsListResponse
    suspend fun apiFormsGetListSelectionPOST(request: GetListSelectionRequest): GetListSelectionResponse
    suspend fun apiFormsPublishFormDefinitionPOST(request: PublishFormDefinitionRequest): PublishFormDefinitionResponse
    suspend fun apiFormsSendPOST(request: FormSentRequest): FormSentResponse
    /**
     * Takes a FormDefinition itself rather than a request wrapper, unlike the neighbouring form
     * methods.
     */
    suspend fun apiFormsUpdateFormDefinitionPOST(request: FormDefinition): UpdateFormDefinitionResponse
    suspend fun apiFormsValidateUploadedAttachementPOST(request: ValidateUploadedAttachementRequest): ValidateUploadedAttachementResponse
    suspend fun apiHealthGET(request: Any): HealthResponse
    suspend fun apiHealthServerDatetimeGET(request: Any): HealthResponse
    suspend fun apiHealthSleepGET(request: ApiHealthSleepRequest): HealthResponse
    suspend fun apiHealthTestRetryPOST(request: TestRetryRequest): HealthResponse
    /**
     * Returns the same GetAvailableLanguagesResponse as apiTranslationGetAvailableLangsGET, but
     * this method needs an ApiLanguageportalGetAvailableLanguagesRequest, while that one takes
     * Any.
     */
    suspend fun apiLanguageportalGetAvailableLanguagesGET(request: ApiLanguageportalGetAvailableLanguagesRequest): GetAvailableLanguagesResponse
    suspend fun apiLanguageportalGetPOST(request: GetLanguagePortalLabelRequest): GetLanguageportalLabelResponse
    /**
     * Shares both its CreateNotificationProfileRequest parameter and its
     * CreateNotificationProfileResponse result with apiNotificationProfileCreatePOST, so either
     * call fits the same caller code.
     */
    suspend fun apiNotificationProfileCreateApprovedPOST(request: CreateNotificationProfileRequest): CreateNotificationProfileResponse
    suspend fun apiNotificationProfileCreatePOST(request: CreateNotificationProfileRequest): CreateNotificationProfileResponse
    suspend fun apiNotificationProfileDeleteInquiryPOST(request: DeleteInquiryRequest): DeleteInquiryResponse
    suspend fun apiNotificationProfileDeletePOST(request: DeleteNotificationProfileRequest): DeleteNotificationProfileResponse
    suspend fun apiNotificationProfileGetApplicationUrlsGET(request: ApiNotificationProfileGetApplicationUrlsRequest): NotificationProfileApplicationUrlsResponse
    suspend fun apiNotificationProfileGetByStatusPOST(request: GetNotificationProfileByStatusRequest): GetNotificationProfileByStatusResponse
    suspend fun apiNotificationProfileGetPOST(request: GetNotificationProfileRequest): GetNotificationProfileResponse
    suspend fun apiNotificationProfileMailApprovedPOST(request: MailApprovedRequest): MailApprovedResponse
    suspend fun apiNotificationProfileSetStatusPOST(request: SetNotificationProfileStatusRequest): SetNotificationProfileStatusResponse
    suspend fun apiNotificationProfileUpdatePOST(request: UpdateNotificationProfileRequest): UpdateNotificationProfileResponse
    suspend fun apiTranslationGetAvailableLangsGET(request: Any): GetAvailableLanguagesResponse
    suspend fun apiTranslationGetPOST(request: TranslateRequest): TranslateResponse
    /**
     * This and apiValidationValidateInputPOST return ValidateResponse, as does
     * apiValidationValidateZipcodePOST, so one result handler can cover all three validations.
     */
    suspend fun apiValidationValidateEmailPOST(request: ValidateEmailRequest): ValidateResponse
    suspend fun apiValidationValidateInputPOST(request: ValidateRequest): ValidateResponse
    /**
     * Declares no parameter, so a caller passes nothing and only the implementation decides what
     * is sent.
     */
    suspend fun apiValidationValidateZipcodePOST(): ValidateResponse
    /**
     * Each apit method from here to the end returns TrackResponse, as does
     * apiAccountAccountActionPOST. Callers can therefore read all their results through one type,
     * whatever request each takes.
     */
    suspend fun apitAccountActionPOST(request: AccountActionRequest): TrackResponse
    suspend fun apitAccountNotificationGET(request: ApitAccountNotificationRequest): TrackResponse
    suspend fun apitGetModifiedPOST(request: GetModifiedRequest): TrackResponse
    /**
     * Takes Any and, unlike the other Any-typed methods in this interface, returns TrackResponse
     * rather than HealthResponse or GetAvailableLanguagesResponse.
     */
    suspend fun apitTest2GET(request: Any): TrackResponse
    suspend fun apitTicketHistoryGET(request: ApitTicketHistoryRequest): TrackResponse
}
