package com.caltabex.designerapp.network.APIs

import android.app.Activity
import android.os.Build

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSOrder
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentBankdataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentBankdataResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodStatusResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.error.ErrorForm
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.Global

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Singleton client for the order service; each endpoint builds its own body, headers and retry
 * loop around Network.
 */
object Order : IAPIClientAWSOrder {

    //region /Payment/PaymentMethod/GetListView

    /** Get list of available payment methods */
    override suspend fun apiPaymentPaymentMethodGetListViewPOST(request: GetPaymentMethodListViewRequest) : GetPaymentMethodListViewResponse {

        // Setting url and method
        val url = Network.buildAPIUrl("ORDER", "/Payment/PaymentMethod/GetListView")
        // With the method fixed to POST, the JSON text in oBody is what gets sent, and the POST
        // branch of `call` is the one taken.
        val method = "POST"
        // Reassigned on every pass of the outer request loop, so the value returned comes from the
        // last server reply.
        var outResponse : GetPaymentMethodListViewResponse

        // Excluding error handling for specific API errors
        val errorIgnoreState = listOf<ResponseStatus>(
        )

        // Network check
        Network.waitForNetwork()

        // Prevent screen rotation - Will be removed at the end of the function
        val lockConstraintId = (Domain.getInstance()?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }

        // Api call
        request@ do {

            // Json parser object
            val gson = Gson()

            // Generating required headers
            val headers = DEFAULT_HEADERS.toMutableMap()

            // Getting "ISODate" "TimeZone"
            val currentDate = when(Build.VERSION.SDK_INT > 24) {
                // On newer SDKs "XXX" gives offsets like "+02:00" and prints "Z" for UTC; the
                // older branch gives "+0200".
                true -> SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
                else -> SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }
            val timezone = when(Build.VERSION.SDK_INT > 24) {
                true -> SimpleDateFormat("XXX").format(Calendar.getInstance().time)
                else -> SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            // Offset in hours as a float: "+05:30" gives 5.5, "+05:45" gives 5.75, "-03:30" gives
            // -3.5. Minutes other than 30 or 45 are dropped, so "+01:15" gives 1.0.
            var timezoneFactor: Float
            // The "Z" pattern never prints a bare "Z", so UTC arrives here as "+0000" and yields
            // 0.
            if (Build.VERSION.SDK_INT <= 24) {
                // Offset formatted as "+HHmm"
                val offset = timezone.substring(1)
                val hours = offset.substring(0, 2)
                timezoneFactor = when(offset.substring(2, 4)) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                // Hours were read without the sign, so the sign is applied last: "-0330" gives
                // 3.5, then -3.5.
                if (timezone.substring(0,1) == "-") timezoneFactor = -timezoneFactor
            } else if (timezone == "Z") {
                timezoneFactor = 0.0f
            } else {
                // Offset formatted as "+HH:mm"
                val offset = timezone.substring(1)
                val hours = offset.substringBefore(":")
                timezoneFactor = when(offset.substringAfter(":")) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                if (timezone.substring(0,1) == "-") timezoneFactor = -timezoneFactor
            }

            // Generation additional body params
            val params = Network.toMutableMap(request)
            // These keys overwrite any field of the same name taken from the request.
            params["Identifier"] = Network.RESELLER
            params["InstanceId"] = Tracker.getClientAccountId()
            params["Language"] = Localization.getLanguage()
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = currentDate
            params["TimeZone"] = timezoneFactor
            // A PageOutputType set by the caller is kept; JSON is only the default.
            if (!params.containsKey("PageOutputType")) { params["PageOutputType"] = PageOutputType.JSON }

            // Request body as json
            val oBody = gson.toJson(params)

            // Performing api call based on request method
            val call: (String, Map<String, String>) -> Pair<Int?, String> = when (method) {
                "POST" -> { requestUrl, requestHeaders -> Network.post(requestUrl, oBody, requestHeaders) }
                "PUT" -> { requestUrl, requestHeaders -> Network.put(requestUrl, oBody, requestHeaders) }
                else -> { requestUrl, _ -> Network.request(requestUrl, method, params, gson, headers) }
            }

            // Net api call
            var response = "{}"
            var responseCode: Int? = null
            // An empty "{}" reply is retried, with at most 6 calls in all. Waits of 100, 200, up
            // to 600 ms follow each empty reply, 2100 ms in total.
            var trial = 0
            do {

                // Session checker
                val sessionToken = Domain.getSession()?.token
                // Headers are set on every attempt so a token renewed meanwhile is used. A session
                // token is preferred, and only one of the two auth headers is sent. The download
                // headers are kept in step.
                if (sessionToken != null) {
                    headers["authorization"] = "Bearer $sessionToken"
                    PersitentFiles.getDownloadHeaders()["authorization"] = "Bearer $sessionToken"
                    headers.remove("x-saalgroup-token")
                }
                else {
                    headers.remove("authorization")
                    PersitentFiles.getDownloadHeaders().remove("authorization")
                    // The app token header is only added when Network.token is non-empty.
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.getDownloadHeaders()["x-saalgroup-token"] = Network.token
                    }
                }

                // The blocking call runs on the IO dispatcher and its result is written back to
                // the outer variables.
                withContext(Dispatchers.IO) {
                    val (code, result) = call(url, headers)
                    responseCode = code
                    response = result
                }

                // Wait longer after each empty response
                if (response == "{}") delay(trial * 100L + 100L)

            } while (response == "{}" && trial++ < 5)

            // Making response readable
            val errorsResponse : JsonObject = Gson().fromJson(response, JsonObject::class.java)
            // Both objects are parsed from the same text: errorsResponse supplies the status "S",
            // and outResponse is what gets returned.
            outResponse = gson.fromJson(response, GetPaymentMethodListViewResponse::class.java)

            // Show error pop up when needed
            if (errorsResponse.has("S")) {
                // An "S" value with no matching ResponseStatus makes first{} throw
                // NoSuchElementException. PROJECT_LOCKED, TOKEN_INVALID and TOKEN_EXPIRED repeat
                // the whole request through the outer loop condition. PROJECT_LOCKED falls to else
                // and repeats with no wait.
                val responseStatus = errorsResponse.get("S")?.asInt
                val currentStatus = ResponseStatus.values().first { it.value == responseStatus }
                if (!errorIgnoreState.contains(currentStatus)) {
                    when(currentStatus) {
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            // Leaves the outer loop, so the current response is returned after the
                            // orientation lock is released. No upload happens without a context.
                            val context = Domain.getInstance()?.context ?: break@request
                            val savingImages: GetOrderImagesResponse? = when(errorsResponse.has("OrderImages")) { true -> gson.fromJson(response, GetOrderImagesResponse::class.java) ; else -> null}
                            Checkout.uploadImages(context, savingImages)
                            break@request
                        }
                        // After the new token arrives, the outer loop repeats the request with the
                        // fresh authorization header.
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            val context = Domain.getInstance()?.context
                            if (context != null) {
                                // Wait until the new token has been received
                                var isWaiting = true
                                Domain.newToken(context) { isWaiting = false }
                                // Suspends, polling every 100 ms, until the newToken callback
                                // clears the flag.
                                while (isWaiting) delay(100L)
                            }
                        }
                        // These statuses show an error form but do not repeat the request; the
                        // parsed error response is still returned.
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
                            val context = Domain.getInstance()?.context
                            if (context != null) {
                                val baseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                val mode = Network.mode
                                // The base URL for the current mode is stripped and the first path
                                // segment kept. For example,
                                // "<base>/Payment/PaymentMethod/GetListView" gives "Payment".
                                val endpoint = url.replace("${baseUrls[mode.toString()]}/", "").split("/").first()
                                val message = if (errorsResponse.has("Message")) errorsResponse.get("Message")?.asString else null
                                ErrorForm(
                                        context,
                                        currentStatus.value,
                                        message,
                                        AccountActionInfoService(
                                                responseCode = responseCode,
                                                errorResponse = url,
                                                method = method,
                                                outParameters = headers.toMap(),
                                                responseBody = mapOf("JsonString" to oBody)
                                        ),
                                        endpoint
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }

        } while (errorsResponse.has("S") && setOf(
                        ResponseStatus.PROJECT_LOCKED.value,
                        ResponseStatus.TOKEN_INVALID.value,
                        ResponseStatus.TOKEN_EXPIRED.value
                ).contains(errorsResponse.get("S")?.asInt))

        // Allow screen rotation based on last configuration
        if (lockConstraintId != null) (Domain.getInstance()?.context as? Activity)?.let { Global.releaseLockScreenOrientation(it, lockConstraintId) }

        return outResponse

    }

    //endregion

    //region /Payment/PaymentMethod/GetPaymentBankdata

    /** Get Payment Method BankData */
    override suspend fun apiPaymentPaymentMethodGetPaymentBankdataPOST(request: GetPaymentBankdataRequest): GetPaymentBankdataResponse {
        TODO("Not yet implemented")
    }

    //endregion

    //region /Payment/PaymentMethod/GetStatus

    /** Get the status of payment */
    override suspend fun apiPaymentPaymentMethodGetStatusPOST(request: GetPaymentMethodStatusRequest): GetPaymentMethodStatusResponse {
        TODO("Not yet implemented")
    }

    //endregion

}
