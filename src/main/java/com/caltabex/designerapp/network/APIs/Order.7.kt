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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentMethodSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentSaveResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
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

object Order : IAPIClientAWSOrder {
    /**
     * Saves a payment method. Resends while the project is locked or after a token renewal, and
     * returns the last parsed reply.
     */
    override suspend fun apiPaymentPaymentMethodSavePOST(request: PaymentMethodSaveRequest?): PaymentSaveResponse? {
        var ex_statuses: List<ResponseStatus> = emptyList()

        var serviceUrl = Network.buildAPIUrl("ORDER","/Payment/PaymentMethod/Save")
        Network.waitForNetwork()
        var methodtype = "POST"
        // Locks the screen orientation for the length of the request. The UUID is needed to
        // release that same lock.
        val rotationUUID =
            (Domain.getInstance()?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        var result: PaymentSaveResponse? = null
        do {
            var gson = Gson()

            var headers = DEFAULT_HEADERS.toMutableMap()

            var currentDate : String
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }

            var t1 : String
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                t1 = SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                t1 = SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            // Time zone offset in hours, e.g. "+05:30" -> 5.5
            var addTime : Float = 0f
            var prefix = ""
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                var timeZone = t1.substring(1)

                // The "Z" pattern gives a form like "+0530", so after the sign the hours are "05"
                // and the minutes "30", which gives 5.5.
                var hour = timeZone.substring(0, 2)
                var min = timeZone.substring(2, 4)

                // Only minutes of 30 or 45 add a fraction. Any other minute value counts as a
                // whole hour.
                addTime = + hour.toFloat() + when (min) {
                    "30" -> 0.5f
                    "45" -> 0.75f
                    else -> 0f
                }
                prefix = if (t1.substring(0, 1) == "-") "-" else ""

                // Negates the offset without a unary minus, for example 5.5 becomes 5.5 - 5.5 -
                // 5.5 = -5.5.
                if (prefix == "-") addTime = addTime - addTime - addTime
            } else {
                // "XXX" prints a bare "Z" for a zero offset, which has no digits to parse.
                if (t1 == "Z") {
                    addTime = 0.0f
                } else {
                    var timeZone = t1.substring(1)

                    // The "XXX" pattern gives "+05:30", so the string is split at the colon
                    // instead of by position.
                    var hour = timeZone.substringBefore(":")
                    var min = timeZone.substringAfter(":")
                    addTime = + hour.toFloat() + when (min) {
                        "30" -> 0.5f
                        "45" -> 0.75f
                        else -> 0f
                    }
                    prefix = if (t1.substring(0, 1) == "-") "-" else ""

                    if (prefix == "-") addTime = addTime - addTime - addTime
                }
            }

            var apiRequest = Network.toMutableMap(request)

            // These fields overwrite any key of the same name from the request. PageOutputType is
            // only a default.
            apiRequest.put("Identifier", Network.RESELLER)
            apiRequest.put("InstanceId", Tracker.getClientAccountId())
            apiRequest.put("Language", Localization.getLanguage())
            apiRequest.put("PlatformType", PlatformType.MOBILE)
            apiRequest.put("StringOutputType", StringOutputType.CREOLE)
            apiRequest.put("OutputType", StringOutputType.CREOLE)
            apiRequest.put("ISODate", currentDate)
            apiRequest.put("TimeZone", addTime)
            if(!apiRequest.containsKey("PageOutputType")) {
                apiRequest.put("PageOutputType", PageOutputType.JSON)
            }

            val jsonString = gson.toJson(apiRequest)

            var fetch: (String, Map<String, String>) -> Pair<Int, String>
            if (methodtype == "POST") {
                fetch = { url, requestHeaders -> sendRequest(url, "POST", requestHeaders, jsonString) }
            } else if (methodtype == "PUT") {
                fetch = { url, requestHeaders -> sendRequest(url, "PUT", requestHeaders, jsonString) }
            } else {
                // Any method other than POST or PUT sends no body. Each value is JSON-encoded and
                // then URL-encoded into the query string.
                fetch = { url, _ ->
                    val query = apiRequest.entries.joinToString("&") {
                        "${it.key}=${URLEncoder.encode(gson.toJson(it.value), "UTF-8")}"
                    }
                    sendRequest("$url?$query", methodtype, headers, null)
                }
            }

            var responseJson: String = "{}"
            var statuscode: Int? = null
            var attempt = 0

            // Retries while the response stays empty
            do {
                // The token is read on every attempt so that a session renewed in the meantime is
                // used. A bearer token replaces the x-saalgroup-token header, and the download
                // headers are kept in step.
                var session = Domain.getSession()
                var tokenForThis = session?.token
                if (tokenForThis != null) {
                    headers.put("authorization", "Bearer ${tokenForThis}")
                    PersitentFiles.downloadHeaders.put("authorization", "Bearer $tokenForThis")

                    headers.remove("x-saalgroup-token")
                } else {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")

                    if (Network.token != "") {
                        headers.put("x-saalgroup-token", Network.token)
                        PersitentFiles.downloadHeaders.put("x-saalgroup-token", Network.token)
                    }
                }

                withContext(Dispatchers.IO) {
                    val response = fetch(serviceUrl, headers)
                    statuscode = response.first
                    responseJson = response.second
                }
                if (responseJson == "{}") {
                    delay(attempt * 100L + 100L)
                }
            } while (responseJson == "{}" && attempt++ < 5)

            // The same body is parsed twice, once generically to read "S" and "Message", and once
            // as the typed result.
            val json: JsonObject = Gson().fromJson(responseJson, JsonObject::class.java)
            result = gson.fromJson(responseJson, PaymentSaveResponse::class.java)

            if (json.has("S")) {
                val S = json.get("S")?.asInt
                // An "S" value that matches no ResponseStatus makes first() throw
                // NoSuchElementException.
                val responseStatus: ResponseStatus = ResponseStatus.values().first { it.value == S }

                var errorStatuses: List<ResponseStatus> = listOf(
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
                        ResponseStatus.INVALID_MIME_TYPE)

                // Statuses listed in ex_statuses skip the handling below but still reach the
                // resend check.
                if (!ex_statuses.contains(responseStatus)) {
                    if (errorStatuses.contains(responseStatus)) {
                        val context = Domain.getInstance()?.context

                        if (context != null) {
                            val serviceBaseUrl = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                            // Takes the first path segment after the base URL for the current
                            // Network.mode, for example "v2" from "<base>/v2/Payment/...".
                            val version = serviceUrl.replace(serviceBaseUrl[Network.mode.toString()] + "/", "").split("/").first()

                            val url = serviceUrl
                            var errorMessage: String? = null
                            if (json.has("Message")) {
                                errorMessage = json.get("Message")?.asString
                            }

                            var data = mapOf("JsonString" to jsonString)
                            val header = headers.toMap()

                            // Shows the status, the server message, and the request's URL, method,
                            // headers and JSON body.
                            ErrorForm(context, responseStatus.value, errorMessage, AccountActionInfoService(
                                    statuscode,
                                    serviceUrl = url,
                                    requestMethod = methodtype,
                                    xApiHeaders = header,
                                    responseData = data
                            ), version)
                        }
                    } else if (responseStatus == ResponseStatus.TOKEN_INVALID || responseStatus == ResponseStatus.TOKEN_EXPIRED) {
                        val context = Domain.getInstance()?.context

                        if (context != null) {
                            var waitingForToken = true
                            Domain.newToken(context) {
                                waitingForToken = false
                            }
                            // Suspends in 100 ms steps until Domain.newToken calls back. The outer
                            // loop then resends, because token statuses do not break.
                            while (waitingForToken) {
                                delay(100)
                            }
                        }
                    } else if (responseStatus == ResponseStatus.WAITING_FOR_IMAGES) {
                        val context = Domain.getInstance()?.context
                        if (context != null) {
                            var model: GetOrderImagesResponse? = null
                            if (json.has("OrderImages")) {
                                model = gson.fromJson(responseJson, GetOrderImagesResponse::class.java)
                            }

                            Checkout.uploadImages(context, model)
                        }
                        // Upload is handed to Checkout, and the result parsed from this reply is
                        // returned.
                        break
                    }
                }

                // Only a locked project or a renewed token sends the request again
                if (responseStatus != ResponseStatus.PROJECT_LOCKED
                        && responseStatus != ResponseStatus.TOKEN_INVALID
                        && responseStatus != ResponseStatus.TOKEN_EXPIRED) {
                    break
                }
            } else {
                // A reply without "S" ends the loop with whatever was parsed.
                break
            }
        } while (true)

        // The lock is released only if it was taken and the current context is still an Activity.
        if (rotationUUID != null) {
            val context = Domain.getInstance()?.context
            if (context is Activity) {
                Global.releaseLockScreenOrientation(context, rotationUUID)
            }
        }

        return result
    }

    // Sends one request and returns the status code and the response body
    private fun sendRequest(url: String, method: String, headers: Map<String, String>, body: String?): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        for ((key, value) in headers) {
            connection.setRequestProperty(key, value)
        }
        if (body != null) {
            connection.doOutput = true
            // The body is written as UTF-8, the default charset of toByteArray.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading the response code is what sends the request and waits for the reply.
        val code = connection.responseCode
        // Status codes of 400 and above carry their body on the error stream, so the server's
        // status JSON is still read.
        val stream = if (code >= 400) connection.errorStream else connection.inputStream
        // A missing stream becomes "{}", the same value the retry loop treats as an empty reply.
        val text = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
        connection.disconnect()
        return Pair(code, text)
    }
}
