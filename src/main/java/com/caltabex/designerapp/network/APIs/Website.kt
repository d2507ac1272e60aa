/*
 * Sends requests to the website backend and turns each JSON reply into a typed response. The
 * endpoint methods that are wired pass a method, a service name and a path to requestAPI, which
 * does the work. requestAPI waits for the network, locks the screen orientation, adds a fixed set
 * of client fields to the request, sends it through sendRequest and retries empty replies. It then
 * reads the status field "S" to upload images, renew the token or show an error form, and repeats
 * the whole request for some statuses. Every attempt copies the session token or Network.token
 * into both the request headers and PersitentFiles.downloadHeaders.
 */
package com.caltabex.designerapp.network.APIs

import android.app.Activity
import android.os.Build

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSWebsite
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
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
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.error.ErrorForm
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.Global

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Singleton for the IAPIClientAWSWebsite interface, so all callers share one object and the header
 * state that requestAPI writes into PersitentFiles.downloadHeaders.
 */
object Website:
    IAPIClientAWSWebsite {
    override suspend fun ErrorGET(request: Any) {
        TODO("Not yet implemented")
    }

    override suspend fun GET(request: Any): HealthResponse {
        TODO("Not yet implemented")
    }

    override suspend fun ServerDatetimeGET(request: Any): HealthResponse {
        TODO("Not yet implemented")
    }

    override suspend fun SleepGET(request: SleepRequest): HealthResponse {
        TODO("Not yet implemented")
    }

    override suspend fun TestRetryPOST(request: TestRetryRequest): HealthResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiAccountAccountActionPOST(request: AccountActionRequest): TrackResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiCreoleConvertPOST(request: ConvertRequest): ConvertResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiCustomerFeedbackGetFeedbackDataPOST(request: GetFeedbackDataRequest): GetFeedbackDataResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiCustomerFeedbackGetViewPOST(request: GetViewRequest): GetViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiCustomerFeedbackSetFeedbackInfoPOST(request: SetFeedbackInfoRequest): SetFeedbackInfoResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiFacebookGET(request: ApiFacebookRequest) {
        TODO("Not yet implemented")
    }

    override suspend fun apiFacebookPOST(request: FacebookWebHookNotificationRequest) {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsFinishWebsiteFormUserdataPOST(request: FinishFormUserdataRequest): FinishFormUserdataResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsGetFormDefinitionPOST(request: GetFormDefinitionRequest): GetFormDefinitionResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsGetFormSentExampleRequestPOST(request: GetFormDefinitionRequest): FormSentRequest {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsGetFormsDefinitionsListPOST(request: GetFormDefinitionsListRequest): GetFormDefinitionsListResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsGetListSelectionPOST(request: GetListSelectionRequest): GetListSelectionResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsPublishFormDefinitionPOST(request: PublishFormDefinitionRequest): PublishFormDefinitionResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsAppointmentDeletePOST(request: DeleteUserdataAppointmentRequest): DeleteUserdataAppointmentRequest {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsSendPOST(request: FormSentRequest): FormSentResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsUpdateFormDefinitionPOST(request: FormDefinition): UpdateFormDefinitionResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiFormsValidateUploadedAttachementPOST(request: ValidateUploadedAttachementRequest): ValidateUploadedAttachementResponse {
        TODO("Not yet implemented")
    }

    /**
     * Sends a GET to the "/Health" path of the "ACCOUNT" service with the default empty
     * ignoredStatuses list, so every status in the reply gets the full handling in requestAPI.
     */
    override suspend fun apiHealthGET(request: Any): HealthResponse {
        return requestAPI(request, "GET", "ACCOUNT", "/Health")
    }

    override suspend fun apiHealthServerDatetimeGET(request: Any): HealthResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiHealthSleepGET(request: ApiHealthSleepRequest): HealthResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiHealthTestRetryPOST(request: TestRetryRequest): HealthResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiLanguageportalGetAvailableLanguagesGET(request: ApiLanguageportalGetAvailableLanguagesRequest): GetAvailableLanguagesResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiLanguageportalGetPOST(request: GetLanguagePortalLabelRequest): GetLanguageportalLabelResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileCreateApprovedPOST(request: CreateNotificationProfileRequest): CreateNotificationProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileCreatePOST(request: CreateNotificationProfileRequest): CreateNotificationProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileDeleteInquiryPOST(request: DeleteInquiryRequest): DeleteInquiryResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileDeletePOST(request: DeleteNotificationProfileRequest): DeleteNotificationProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileGetApplicationUrlsGET(request: ApiNotificationProfileGetApplicationUrlsRequest): NotificationProfileApplicationUrlsResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileGetByStatusPOST(request: GetNotificationProfileByStatusRequest): GetNotificationProfileByStatusResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileGetPOST(request: GetNotificationProfileRequest): GetNotificationProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileMailApprovedPOST(request: MailApprovedRequest): MailApprovedResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileSetStatusPOST(request: SetNotificationProfileStatusRequest): SetNotificationProfileStatusResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiNotificationProfileUpdatePOST(request: UpdateNotificationProfileRequest): UpdateNotificationProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiTranslationGetAvailableLangsGET(request: Any): GetAvailableLanguagesResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiTranslationGetPOST(request: TranslateRequest): TranslateResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiValidationValidateEmailPOST(request: ValidateEmailRequest): ValidateResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiValidationValidateInputPOST(request: ValidateRequest): ValidateResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiValidationValidateZipcodePOST(): ValidateResponse {
        TODO("Not yet implemented")
    }

    /**
     * Sends the request as a JSON POST body to "/t/AccountAction" on the "ACCOUNT" service and
     * parses the reply into a TrackResponse.
     */
    override suspend fun apitAccountActionPOST(request: AccountActionRequest): TrackResponse {
        return requestAPI(request, "POST", "ACCOUNT", "/t/AccountAction")
    }

    override suspend fun apitAccountNotificationGET(request: ApitAccountNotificationRequest): TrackResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apitGetModifiedPOST(request: GetModifiedRequest): TrackResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apitTest2GET(request: Any): TrackResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apitTicketHistoryGET(request: ApitTicketHistoryRequest): TrackResponse {
        TODO("Not yet implemented")
    }

    /**
     * Inline with a reified T so that T::class.java can name the response type for Gson. Any
     * status listed in ignoredStatuses skips the handling in the when block but still counts for
     * the retry check at the end of each pass.
     */
    private suspend inline fun <reified T> requestAPI(
        request: Any?,
        method: String,
        service: String,
        path: String,
        ignoredStatuses: List<ResponseStatus> = emptyList()
    ): T {
        // The URL is built once and used for every pass and attempt, and also later to derive the
        // service name for the error form.
        val url = Network.buildAPIUrl(service, path)
        // Runs before the orientation lock and before any request data is built, so nothing is
        // sent until this call returns.
        Network.waitForNetwork()
        // keep the screen orientation fixed while the request is running
        val lockId = (Domain.instance?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        // Assigned by the Gson parse on every pass before any labelled break can happen, so it
        // always has a value at the return.
        var response: T
        try {
        // Each pass of this outer loop rebuilds the dates, parameters, body and headers, so a
        // repeated request carries a fresh time and the current token.
        requestLoop@ do {
            val gson = Gson()
            // Works on a copy so that adding and removing the auth headers below never changes
            // DEFAULT_HEADERS itself.
            val headers = DEFAULT_HEADERS.toMutableMap()
            // Time to the minute with the offset: the pattern "XXX" writes it like +02:00, the
            // pattern "Z" like +0200.
            val isoDate = if (Build.VERSION.SDK_INT > 24)
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            else
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            // Offset alone, in the format that timeZoneOffset expects for the same SDK level. With
            // "XXX", UTC comes out as "Z".
            val timeZoneRaw = if (Build.VERSION.SDK_INT >= 24)
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            else
                SimpleDateFormat("Z").format(Calendar.getInstance().time)
            // Converted to fractional hours, for example "+05:30" becomes 5.5.
            val timeZone = timeZoneOffset(timeZoneRaw)

            // The request object becomes a mutable map, and the fixed client fields set next
            // overwrite any fields of the same name that it already had.
            val params = Network.toMutableMap(request)
            params["Identifier"] = Network.RESELLER
            params["InstanceId"] = Tracker.getClientAccountId()
            params["Language"] = Localization.language
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = isoDate
            params["TimeZone"] = timeZone
            // Only PageOutputType can come from the caller. JSON is the fallback when the request
            // didn't set it.
            if (!params.containsKey("PageOutputType")) {
                params["PageOutputType"] = PageOutputType.JSON
            }
            // The body is serialized once per pass, and the POST and PUT lambdas capture it. The
            // same JSON is also put into the error form info as "JsonString".
            val json = gson.toJson(params)

            // The sender is chosen once per pass. POST and PUT send the JSON as the body, and
            // every other method, GET included, sends the parameters as a query string with no
            // body.
            val call: (String, Map<String, String>) -> Pair<Int, String> = when (method) {
                "POST" -> { requestUrl, requestHeaders -> sendRequest(requestUrl, "POST", requestHeaders, json) }
                "PUT" -> { requestUrl, requestHeaders -> sendRequest(requestUrl, "PUT", requestHeaders, json) }
                else -> { requestUrl, requestHeaders ->
                    val query = params.entries.joinToString("&") {
                        // Only the values are URL-encoded, through their toString(). Keys go in as
                        // they are, and the pairs are joined with "&".
                        it.key + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
                    }
                    sendRequest("$requestUrl?$query", method, requestHeaders, null)
                }
            }

            // Stays "{}" when the call throws, so a failed connection and an empty reply take the
            // same retry path.
            var responseJson = "{}"
            var statusCode: Int? = null
            // Counts the retries. The delay is (attempt + 1) × 100 ms, so the waits are 100, 200,
            // 300, 400, 500 and 600 ms. The sixth empty reply still waits 600 ms and then breaks,
            // which makes six calls and 2.1 s of waiting at most.
            var attempt = 0
            while (true) {
                // Runs again before every attempt, so a token set in Domain.session while retrying
                // is used on the next call. The bearer token replaces the network-token header in
                // the request headers. The trailing true matters: without it the lambda would
                // return the result of headers.remove, which is null when that header was absent,
                // and ?: run would then strip the bearer header just set.
                Domain.session?.Token?.let { token ->
                    headers["authorization"] = "Bearer $token"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                    headers.remove("x-saalgroup-token")
                    true
                } ?: run {
                    // With no session token, any bearer header left from an earlier attempt is
                    // removed from both maps before Network.token is considered.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }
                // The blocking HttpURLConnection exchange runs on the IO dispatcher. Any exception
                // becomes an empty reply, and statusCode keeps its previous value, which is null
                // if no call has returned yet.
                withContext(Dispatchers.IO) {
                    try {
                        val (code, body) = call(url, headers)
                        statusCode = code
                        responseJson = body
                    } catch (e: Exception) {
                        responseJson = "{}"
                    }
                }
                // an empty answer is retried up to five times with a growing delay
                if (responseJson == "{}") {
                    // A body that really is "{}", or an HTTP error with no error stream, counts as
                    // empty too and is retried the same way.
                    delay(attempt * 100L + 100L)
                    if (attempt++ < 5) continue
                }
                break
            }

            // The reply is parsed twice: once as a plain JsonObject to read "S", "OrderImages" and
            // "Message", and once into T for the caller. After six empty replies the object has no
            // "S", so the status handling and the retry check are both skipped and T is whatever
            // Gson makes of "{}".
            val jsonObject: JsonObject = Gson().fromJson(responseJson, JsonObject::class.java)
            response = gson.fromJson(responseJson, T::class.java)
            if (jsonObject.has("S")) {
                val statusValue = jsonObject.get("S")?.asInt
                // Matches the numeric status to the enum. If no ResponseStatus has that value,
                // first throws NoSuchElementException, and the finally block still releases the
                // orientation lock.
                val status = ResponseStatus.values().first { it.value == statusValue }
                if (!ignoredStatuses.contains(status)) {
                    when (status) {
                        // Without a context the request ends at once. Otherwise the reply is
                        // parsed again as GetOrderImagesResponse only when it has an "OrderImages"
                        // field, with null passed on otherwise.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            val context = Domain.instance?.context ?: break@requestLoop
                            val orderImages = if (jsonObject.has("OrderImages"))
                                gson.fromJson(responseJson, GetOrderImagesResponse::class.java)
                            else
                                null
                            Checkout.uploadImages(context, orderImages)
                            // The labelled break leaves the outer do-while itself, so the retry
                            // check is skipped and the T parsed from this reply is returned.
                            break@requestLoop
                        }
                        // With a context, a new token is requested and the coroutine polls every
                        // 100 ms until the newToken callback clears the flag. The retry check
                        // below then runs the whole request again, and that pass reads the token
                        // from Domain.session.
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.instance?.context?.let { context ->
                                var waitingForToken = true
                                Domain.newToken(context) { waitingForToken = false }
                                while (waitingForToken) {
                                    delay(100L)
                                }
                            }
                        }
                        // Each of these statuses opens an ErrorForm when a context exists. The
                        // request then goes on, and the T parsed from the error reply is still
                        // returned to the caller. Statuses that aren't listed, PROJECT_LOCKED
                        // among them, fall through to the empty else branch.
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            // No error form is shown when Domain.instance or its context is null.
                            Domain.instance?.context?.let { context ->
                                // first path segment after the base url names the service
                                val serviceName = url.replace(
                                    SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/",
                                    ""
                                ).split("/").first()
                                // The "Message" field of the reply is passed on when present, and
                                // null otherwise.
                                val message = if (jsonObject.has("Message")) jsonObject.get("Message")?.asString else null
                                // Holds the HTTP code of the last call (null if none returned),
                                // the URL, the method, a snapshot of the headers as sent, auth
                                // header included, and the JSON body.
                                val info = AccountActionInfoService(
                                    statusCode,
                                    null,
                                    url,
                                    null,
                                    method,
                                    headers.toMap(),
                                    mapOf("JsonString" to json)
                                )
                                // Receives the numeric status value, not the enum, together with
                                // the service name derived above.
                                ErrorForm(context, status.value, message, info, serviceName)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // locked projects and renewed tokens start the whole request again
            val retry = jsonObject.has("S") && setOf(
                ResponseStatus.PROJECT_LOCKED.value,
                ResponseStatus.TOKEN_INVALID.value,
                ResponseStatus.TOKEN_EXPIRED.value
            ).contains(jsonObject.get("S")?.asInt)
        } while (retry)

        } finally {
        // Releases the lock only if one was taken. The finally block runs whether the loop ends by
        // returning, by a labelled break or by an exception.
        if (lockId != null) {
            (Domain.instance?.context as? Activity)?.let { Global.releaseLockScreenOrientation(it, lockId) }
        }
        }
        // The T parsed on the last pass. Gson can leave non-null Kotlin fields unset in it when
        // the reply lacked them.
        return response
    }

    /**
     * Blocking single HTTP exchange that returns the status code and the body text. Exceptions
     * from connecting, writing or reading are not caught here, so they reach the try block in
     * requestAPI.
     */
    private fun sendRequest(url: String, method: String, headers: Map<String, String>, body: String?): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            // Headers are set before any body is written, because the connection can no longer
            // take request properties once its output stream is open.
            headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            if (body != null) {
                // A body is written only when one is given, that is for POST and PUT. Query-string
                // requests send none.
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            // Reading responseCode performs the request if writing the body hasn't already done
            // so.
            val code = connection.responseCode
            // Codes of 400 and above are read from the error stream, so an error reply with a JSON
            // body can still carry a status "S".
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            // An absent stream gives "{}", which requestAPI treats as an empty reply and retries.
            return Pair(code, stream?.bufferedReader()?.use { it.readText() } ?: "{}")
        } finally {
            // Runs after the body has been read, including when reading throws.
            connection.disconnect()
        }
    }

    /**
     * Turns an offset string into signed fractional hours: "+02:00" gives 2.0, "-03:30" gives
     * -3.5, "+0545" gives 5.75.
     */
    private fun timeZoneOffset(timeZoneRaw: String): Float {
        //timeZoneRaw = +0200 / "Z" für UTC
        var timeZone : Float
        val hours: String
        val minutes: String
        // Below SDK 24 the offset comes from the pattern "Z", which always has the fixed form
        // ±hhmm, so fixed indices can split it and it never equals "Z".
        if (Build.VERSION.SDK_INT < 24) {
            //ISO 8601 nicht verfügbar
            hours = timeZoneRaw.substring(1, 3);
            minutes = timeZoneRaw.substring(3, 5);
        }
        else if (timeZoneRaw == "Z")
            // Only the "XXX" pattern writes UTC as "Z", and no digits follow it.
            return 0f
        else {
            // substring(1) drops the sign, which the check at the end applies again. For "+05:30",
            // hours is "05" and minutes is "30".
            hours = timeZoneRaw.substring(1).substringBefore(":")
            minutes = timeZoneRaw.substring(1).substringAfter(":")
        }
        // Only 30 and 45 minutes add a fraction. Any other minute value, 00 included, adds
        // nothing, so "+05:15" gives 5.0.
        timeZone = when (minutes) {
            "45" -> hours.toFloat() + 0.75f
            "30" -> hours.toFloat() + 0.5f
            else -> hours.toFloat()
        }
        // The hour digits were read without the sign, so a leading "-" negates the sum: "-03:30"
        // goes from 3.5 to -3.5.
        if (timeZoneRaw.substring(0, 1) == "-") {
            timeZone *= -1
        }
        return timeZone
    }
}
