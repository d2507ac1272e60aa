package com.caltabex.designerapp.network.APIs

import android.app.Activity
import android.os.Build
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.error.ErrorForm
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.Global
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID

// Payment method edit-view request: builds the request, sends it with
// retries, and handles the status the server returns.
object Order:IAPIClientAWSOrder {

    override suspend fun apiPaymentPaymentMethodGetEditViewPOST(request: GetPaymentMethodEditViewRequest): GetPaymentMethodEditViewResponse? {
        val method = "POST"
        val url = Network.buildAPIUrl("ORDER", "/Payment/PaymentMethod/GetEditView")
        val excludeStatuses = emptyList<ResponseStatus>()
        // This waits for the network before the orientation is locked.
        Network.waitForNetwork()

        var refresh:Boolean
        var responseObject:GetPaymentMethodEditViewResponse? = null
        var orientationLockId:UUID? = null
        val activity = Domain.instance?.context

        // The orientation stays locked for the whole request, including refresh passes. It is
        // released below only if the current context is still an Activity.
        if (activity is Activity) {
            orientationLockId = Global.setLockScreenOrientation(activity)
        }

        fetchLoop@ do {
            refresh = false
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()
            val iSODate: String
            val iTimeZone: Float
            // The X pattern letter is only used above N. API N itself takes the Z branch below.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                val dateFormatISO = SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX")
                iSODate = dateFormatISO.format(Calendar.getInstance().getTime())
                val dateFormatTimeZone = SimpleDateFormat("XXX")
                val timeZoneStr = dateFormatTimeZone.format(Calendar.getInstance().getTime())
                // The XXX pattern gives "Z" for UTC, otherwise a value like "+05:30". The sign is
                // applied after the minutes are added, so "-09:30" becomes -9.5. Minutes other
                // than 30 or 45 are dropped.
                iTimeZone = if (timeZoneStr == "Z") {
                    0f
                } else {
                    val timeZoneSymbolLessStr = timeZoneStr.substring(1)
                    val timeZoneHrsStr = timeZoneSymbolLessStr.substringBefore(":")
                    val timeZoneMinStr = timeZoneSymbolLessStr.substringAfter(":")
                    var result = timeZoneHrsStr.toFloat()
                    if (timeZoneMinStr == "30") {
                        result += 0.5f
                    }
                    else if (timeZoneMinStr == "45") {
                        result += 0.75f
                    }
                    if ((timeZoneStr.substring(0, 1) == "-")) {
                        result = -result
                    }
                    result
                }
            }
            else {
                // The Z pattern always gives a sign and four digits, like "+0530", so fixed
                // substring positions are safe here. "+0545" becomes 5.75.
                val dateFormatISO = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
                iSODate = dateFormatISO.format(Calendar.getInstance().getTime())
                val dateFormatTimeZone = SimpleDateFormat("Z")
                val timeZoneStr = dateFormatTimeZone.format(Calendar.getInstance().getTime())
                val timeZoneSymbol = timeZoneStr.substring(0, 1)
                val timeZoneSymbolLessStr = timeZoneStr.substring(1)
                val timeZoneHrsStr = timeZoneSymbolLessStr.substring(0, 2)
                val timeZoneMinStr = timeZoneSymbolLessStr.substring(2, 4)

                var timeZone = timeZoneHrsStr.toFloat()
                if (timeZoneMinStr == "30") {
                    timeZone += 0.5f
                }
                else if (timeZoneMinStr == "45") {
                    timeZone += 0.75f
                }
                if (timeZoneSymbol == "-") {
                    timeZone = -timeZone
                }
                iTimeZone = timeZone
            }
            val dict = Network.toMutableMap(request)

            dict.put("Identifier", Network.RESELLER)
            dict.put("InstanceId", Tracker.getClientAccountId())
            dict.put("Language", Localization.getLanguage())
            dict.put("PlatformType", PlatformType.MOBILE)
            dict.put("StringOutputType", StringOutputType.CREOLE)
            dict.put("OutputType", StringOutputType.CREOLE)
            dict.put("ISODate", iSODate)
            dict.put("TimeZone", iTimeZone)
            // A PageOutputType from the request is kept. The other keys always overwrite request
            // values.
            if (!dict.containsKey("PageOutputType")) {
                dict.put("PageOutputType", PageOutputType.JSON)
            }

            val data = gson.toJson(dict)

            val fetchFunction: (String) -> Request = when (method) {
                "POST" -> { fetchUrl -> Fuel.post(fetchUrl).body(data) }
                "PUT" -> { fetchUrl -> Fuel.put(fetchUrl).body(data) }
                else -> { fetchUrl -> Fuel.request(Method.valueOf(method), fetchUrl, dict.map { it.key to gson.toJson(it.value) }).header(headers) }
            }
            // This is reset on each pass so an earlier pass's response cannot end the retry loop.
            var responseString = "{}"
            var statusCode: Int? = null
            var retryCount = 0

            // An empty "{}" response is retried up to five more times with a growing delay
            do {
                // The token is read on each attempt, so one refreshed during the retries is picked
                // up. A session bearer token wins. The x-saalgroup-token header is sent only
                // without one, and only if Network.token is non-empty. Both are mirrored into the
                // download headers.
                val token = Domain.session?.token
                if (token != null) {
                    headers["authorization"] = "Bearer $token"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                    headers.remove("x-saalgroup-token")
                }
                else {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }

                withContext(Dispatchers.IO) {
                    // On failure the result value is null and responseString stays "{}", so a
                    // failed fetch is retried the same way as an empty body.
                    val (_, fetchResponse, fetchResult) = fetchFunction(url).header(headers).responseString()
                    statusCode = fetchResponse.statusCode
                    fetchResult.component1()?.let { responseString = it }
                }

                // Waits 100, 200, 300, 400, 500, then 600 ms. The wait comes before the loop
                // check, so the sixth empty reply is also followed by a wait.
                if (responseString.equals("{}")) {
                    delay(retryCount * 100L + 100L)
                }
            } while (responseString.equals("{}") && retryCount++ < 5)

            val dataObject: JsonObject = Gson().fromJson(responseString, JsonObject::class.java)

            // This is reassigned on each pass, so the caller gets the last pass's response.
            responseObject = gson.fromJson(responseString, GetPaymentMethodEditViewResponse::class.java)

            if (dataObject.has("S")) {
                val statusValue = dataObject.get("S")?.asInt
                // This throws if "S" holds a value that no ResponseStatus has.
                val status = ResponseStatus.values().first { it.value == statusValue }

                // The list is empty here, so every status goes through the when.
                if (!excludeStatuses.contains(status)) {
                    when (status) {
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            // Without a context the fetch loop ends at once, skipping the refresh
                            // check but still releasing the orientation lock.
                            val context = Domain.instance?.context ?: break@fetchLoop
                            val orderImagesResponse = if (dataObject.has("OrderImages")) gson.fromJson(responseString, GetOrderImagesResponse::class.java) else null
                            Checkout.uploadImages(context, orderImagesResponse)
                        }

                        ResponseStatus.TOKEN_INVALID,
                        ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.instance?.context?.let {
                                // Polls every 100 ms until the newToken callback runs. There is no
                                // timeout.
                                var isRefreshing = true
                                Domain.newToken(it) { isRefreshing = false }
                                while (isRefreshing) {
                                    delay(100)
                                }
                            }
                        }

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
                            Domain.instance?.context?.let {
                                // Takes the first path segment after the base URL of the current
                                // mode.
                                val serviceNamespace = url.replace(SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/", "").split("/").first()
                                val errorMessage = if (dataObject.has("Message")) dataObject.get("Message")?.asString else null
                                val args = mapOf("JsonString" to data)
                                val json = AccountActionInfoService(statusCode, null, url, null, method, headers.toMap(), args)

                                ErrorForm(it, status.value, errorMessage, json, serviceNamespace)
                            }
                        }

                        else -> {}
                    }
                }
            }

            // These statuses resend the whole request with a new date and body. Token statuses
            // first wait for the refresh above. PROJECT_LOCKED repeats with no delay.
            if (dataObject.has("S")) {
                refresh = dataObject.get("S")?.asInt in setOf(ResponseStatus.PROJECT_LOCKED.value, ResponseStatus.TOKEN_INVALID.value, ResponseStatus.TOKEN_EXPIRED.value)
            }
        } while (refresh)

        orientationLockId?.let { id ->
            val activity = Domain.instance?.context
            if (activity is Activity) {
                Global.releaseLockScreenOrientation(activity, id)
            }
        }

        return responseObject
    }

}
