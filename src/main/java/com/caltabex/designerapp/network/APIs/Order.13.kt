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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.error.ErrorForm
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.Global
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object Order: IAPIClientAWSOrder {
    /**
     * Waits for the network, locks the screen orientation for the whole call, and resends until
     * the status no longer asks for a retry. Each pass rebuilds the date, time zone and
     * parameters.
     */
    override suspend fun apiShoppingCartUpdateItemPOST(request: UpdateShoppingCartItemRequest): UpdateShoppingCartItemResponse {
        val endpointId = "ORDER"
        val endpoint = "/Shoppingcart/UpdateItem"
        val httpMethod = "POST"
        val url: String = Network.buildAPIUrl(endpointId, endpoint)
        val retryIn = listOf<ResponseStatus>()

        Network.waitForNetwork()
        val lockOrientation = (Domain.getInstance()?.context as? Activity)?.let {
            Global.setLockScreenOrientation(it)
        }

        // Always assigned before the loop breaks, because every pass parses a response.
        lateinit var resultObject: UpdateShoppingCartItemResponse
        while (true) {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()
            // Above SDK 24 "XXX" gives "+01:30", or "Z" for a zero offset. Otherwise "Z" gives
            // "+0130".
            val isoDate = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }
            val timeZoneRaw = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            var timeZone: Float
            // Example: "-0530" becomes "0530", then hours "05" and minutes "30", so 5.5, then
            // -5.5. Minutes other than 30 or 45 are dropped, so "+0515" becomes 5.0.
            if (Build.VERSION.SDK_INT <= 24) {
                // Offset without colon, e.g. "+0130"
                val offset = timeZoneRaw.substring(1)
                val hours = offset.substring(0, 2)
                val minutes = offset.substring(2, 4)
                timeZone = when (minutes) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                if (timeZoneRaw.substring(0, 1) == "-") {
                    timeZone = -timeZone
                }
            } else if (timeZoneRaw == "Z") {
                timeZone = 0f
            } else {
                // Offset with colon, e.g. "+01:30"
                val offset = timeZoneRaw.substring(1)
                val hours = offset.substringBefore(":")
                val minutes = offset.substringAfter(":")
                timeZone = when (minutes) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                if (timeZoneRaw.substring(0, 1) == "-") {
                    timeZone = -timeZone
                }
            }

            val params = Network.toMutableMap(request)
            params["Identifier"] = Network.RESELLER
            params["InstanceId"] = Tracker.getClientAccountId()
            params["Language"] = Localization.language
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = isoDate
            params["TimeZone"] = timeZone
            // A PageOutputType set in the request is kept. JSON is only the default.
            if (!params.containsKey("PageOutputType")) {
                params["PageOutputType"] = PageOutputType.JSON
            }
            val json = gson.toJson(params)

            // The body is written only for POST and PUT. Other methods send headers alone.
            val sendRequest: (HttpURLConnection) -> Unit = when (httpMethod) {
                "POST" -> { connection: HttpURLConnection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
                "PUT" -> { connection: HttpURLConnection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
                else -> { connection: HttpURLConnection ->
                    connection.requestMethod = httpMethod
                }
            }

            // "{}" marks "no response yet". A server body that is exactly "{}" is therefore
            // retried like a failed connection.
            var responseString = "{}"
            var statusCode: Int? = null
            var retries = 0
            // The token is read on every attempt, so a token renewed during a retry is picked up.
            // A session bearer replaces x-saalgroup-token, and downloadHeaders mirrors the same
            // header.
            do {
                val token = Domain.session?.token
                if (token != null) {
                    headers["authorization"] = "Bearer $token"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                    headers.remove("x-saalgroup-token")
                } else {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    // An empty Network.token adds no fallback header at all.
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }
                withContext(Dispatchers.IO) {
                    try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                        sendRequest(connection)
                        val code = connection.responseCode
                        statusCode = code
                        // Codes of 400 and above are read from errorStream, so the server's status
                        // body is still parsed.
                        val stream = if (code < 400) connection.inputStream else connection.errorStream
                        responseString = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
                        connection.disconnect()
                    } catch (e: IOException) {
                        // A failed request keeps the empty response, which is retried below
                    }
                }
                // Backoff grows by 100 ms per attempt: 100, 200, 300, 400, 500, then 600 ms, which
                // is about 2.1 s in total. The last wait also runs after the final failed attempt.
                if (responseString == "{}") {
                    delay(retries * 100L + 100L)
                }
            } while (responseString == "{}" && retries++ < 5)

            // The raw object drives the status checks and the typed object is what gets returned.
            // If every attempt fails, "{}" has no "S", the loop breaks, and an empty response is
            // returned.
            val result = Gson().fromJson(
                responseString,
                JsonObject::class.java
            )
            resultObject = gson.fromJson(
                responseString,
                UpdateShoppingCartItemResponse::class.java
            )
            if (result.has("S")) {
                val statusValue = result.get("S")?.asInt
                // first() throws if no ResponseStatus has the received value.
                val responseStatus =
                    ResponseStatus.values().first { value -> value.value == statusValue }
                // retryIn is empty, so every received status reaches the handling below.
                if (!retryIn.contains(responseStatus)) {
                    when (responseStatus) {
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            val ctx = Domain.getInstance()?.context
                            if (ctx != null) {
                                Checkout.uploadImages(
                                    ctx,
                                    if (result.has("OrderImages")) {
                                        gson.fromJson(
                                            responseString,
                                            GetOrderImagesResponse::class.java
                                        )
                                    } else {
                                        null
                                    }
                                )
                            }
                        }
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            val ctx = Domain.getInstance()?.context
                            if (ctx != null) {
                                var waitingForToken = true
                                Domain.newToken(ctx) {
                                    waitingForToken = false
                                }
                                // Polls every 100 ms until the newToken callback clears the flag.
                                // The outer loop then resends the request with the new token.
                                while (waitingForToken) {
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
                            val ctx = Domain.getInstance()?.context
                            if (ctx != null) {
                                // Strips the base URL for the current mode plus "/" and keeps the
                                // first remaining path segment as the endpoint name.
                                val endpointName = url.replace(SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/", "").split("/").first()
                                val responseMessage: String? = if (result.has("Message")) result.get("Message")?.asString else null
                                val service = AccountActionInfoService(statusCode, url = url, method = httpMethod, headers = headers.toMap(), jsonString = mapOf("JsonString" to json))

                                ErrorForm(ctx, responseStatus.value, responseMessage, service, endpointName)
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Locked projects and renewed tokens are sent again with freshly built parameters
            if (result.has("S") && result.get("S")?.asInt in setOf(
                    ResponseStatus.PROJECT_LOCKED.value,
                    ResponseStatus.TOKEN_INVALID.value,
                    ResponseStatus.TOKEN_EXPIRED.value
                )
            ) {
                // PROJECT_LOCKED has no handler above and is resent at once, with no delay between
                // rounds.
                continue
            }
            break
        }
        // Released only if a lock was taken. It uses the context current at that moment.
        if (lockOrientation != null) {
            (Domain.getInstance()?.context as? Activity)?.let {
                Global.releaseLockScreenOrientation(it, lockOrientation)
            }
        }
        return resultObject
    }
}
