package com.caltabex.designerapp.network.APIs

import android.app.Activity
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSOrder
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SessionToken
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartInfoRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartInfoResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetThankYouPageViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetThankYouPageViewResponse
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
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID

object Order : IAPIClientAWSOrder {

    override suspend fun apiShoppingCartGetOrderImagesPOST(request: GetOrderImagesRequest): GetOrderImagesResponse? {

        val url: String = Network.buildAPIUrl("ORDER", "/Shoppingcart/GetOrderImages")
        // With this list empty, every status in "S" reaches the when below. Statuses it does not
        // list fall into its empty else branch.
        val success: List<ResponseStatus> = emptyList()
        val method = "POST"

        // # STATE CHANGINGS
        Network.waitForNetwork()
        val activity = Domain.getInstance()?.context as? Activity
        // The orientation stays locked for the whole fetch loop and is released with this id
        // before returning. Without an Activity there is no lock and nothing to release.
        val orientationLockId: UUID? = activity?.let { Global.setLockScreenOrientation(it) }

        // Declared outside the loop so that the response parsed on the last pass is the one
        // returned.
        var objectClass: GetOrderImagesResponse? = null

        // repeated while the server reports a locked project or an invalid token
        fetch@ while (true) {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()

            // Above N the "XXX" pattern is used. At N and below "Z" is used, and the offset
            // parsing further down follows the same split.
            val ISO_DATE: String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }
            val strTimeZone: String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            var timeZone: Float

            // the "Z" pattern gives "+hhmm", the "XXX" pattern gives "Z" or "+hh:mm"
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                // "+0530" gives hour "05" and minutes "30", so 5.5.
                var strHourAndMin = strTimeZone.substring(1)
                val hour = strHourAndMin.substring(0, 2)
                strHourAndMin = strHourAndMin.substring(2, 4)
                timeZone = when (strHourAndMin) {
                    "30" -> hour.toFloat() + 0.5f
                    "45" -> hour.toFloat() + 0.75f
                    else -> hour.toFloat()
                }
                // The sign is applied after the fraction is added, so "-0330" becomes -3.5 and not
                // -2.5. Minutes other than 30 or 45 are dropped.
                if (strTimeZone.substring(0, 1) == "-") timeZone = -timeZone
            } else if (strTimeZone == "Z") {
                timeZone = 0.0f
            } else {
                // "+05:45" gives hour "05" and minutes "45", so 5.75. "-03:30" gives -3.5.
                val hour = strTimeZone.substring(1).substringBefore(":")
                timeZone = when (strTimeZone.substring(1).substringAfter(":")) {
                    "30" -> hour.toFloat() + 0.5f
                    "45" -> hour.toFloat() + 0.75f
                    else -> hour.toFloat()
                }
                if (strTimeZone.substring(0, 1) == "-") timeZone = -timeZone
            }

            // collect parameters
            val requestData = Network.toMutableMap(request)

            // These fields overwrite any value of the same key taken from the request.
            // PageOutputType is only filled in when the request lacks it.
            requestData["Identifier"] = Network.RESELLER
            requestData["InstanceId"] = Tracker.getClientAccountId()
            requestData["Language"] = Localization.getLanguage()
            requestData["PlatformType"] = PlatformType.MOBILE
            requestData["StringOutputType"] = StringOutputType.CREOLE
            requestData["OutputType"] = StringOutputType.CREOLE

            requestData["ISODate"] = ISO_DATE
            requestData["TimeZone"] = timeZone

            if (!requestData.containsKey("PageOutputType")) {
                requestData["PageOutputType"] = PageOutputType.JSON
            }

            val json = gson.toJson(requestData)
            // Built once per fetch pass so that every retry below sends the same JSON body.
            var task: (HttpURLConnection) -> Unit
            if (method == "POST") {
                task = { connection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
            } else if (method == "PUT") {
                task = { connection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
            } else {
                task = { connection -> connection.requestMethod = method }
            }

            // network request, retried while the answer stays empty
            var data = "{}"
            var statusCode: Int? = null
            var timeSinceStartMillis = 0
            // timeSinceStartMillis counts attempts, not milliseconds. There are at most 6
            // attempts, each followed by a delay of 100, 200, … 600 ms when the body stays "{}",
            // about 2.1 s in all.
            do {
                // The session is read again on every attempt, so a token renewed by
                // Domain.newToken is picked up on the next fetch. A bearer token takes precedence,
                // and the two auth headers are never sent together. The same header is kept in
                // PersitentFiles.downloadHeaders.
                val session: SessionToken? = Domain.session
                val token = session?.token
                if (token != null) {
                    headers["authorization"] = "Bearer " + token
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer " + token
                    headers.remove("x-saalgroup-token")
                } else {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }

                withContext(Dispatchers.IO) {
                    try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        for ((key, value) in headers) {
                            connection.setRequestProperty(key, value.toString())
                        }
                        task(connection)
                        statusCode = connection.responseCode
                        // Codes of 400 and above are read from errorStream, which can be absent.
                        // In that case data falls back to "{}".
                        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                        data = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
                    } catch (e: IOException) {
                        // data stays "{}" so the request is repeated
                    }
                }

                // A body of exactly "{}" from the server counts as empty and is retried in the
                // same way as an IOException.
                if (data == "{}") {
                    delay(timeSinceStartMillis * 100L + 100L)
                }
            } while (data == "{}" && timeSinceStartMillis++ < 5)

            // B.) Determine status state
            val jsonObject = Gson().fromJson(data, JsonObject::class.java)
            objectClass = gson.fromJson(data, GetOrderImagesResponse::class.java)

            if (jsonObject.has("S")) {
                val status: Int? = jsonObject.get("S")?.asInt
                // The "S" value must match a ResponseStatus value, otherwise first() throws out of
                // this method.
                val statusValue = ResponseStatus.values().first { it.value == status }
                if (statusValue !in success) {
                    when (statusValue) {
                        // # REFETCH SCENARIO'S
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            // This status never refetches. The images are handed to
                            // Checkout.uploadImages, and the loop ends even when no context
                            // exists.
                            val context = Domain.getInstance()?.context ?: break@fetch

                            Checkout.uploadImages(
                                context,
                                if (jsonObject.has("OrderImages")) gson.fromJson(
                                    data,
                                    GetOrderImagesResponse::class.java
                                ) else null
                            )
                            break@fetch
                        }
                        // # LOGIN SCENARIO'S
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            val context = Domain.getInstance()?.context
                            if (context != null) {
                                var flag = true
                                // Suspends in 100 ms steps until the newToken callback fires. The
                                // refetch for these statuses happens below, whether or not a
                                // context was present.
                                Domain.newToken(context) {
                                    flag = false
                                }
                                while (flag) {
                                    delay(100L)
                                }
                            }
                        }
                        // # ERROR SCENARIO'S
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
                                // Keeps only the first path segment that follows the service base
                                // URL of the current mode, for the error form.
                                val newUrl =
                                    url.replace(
                                        SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.getMode().toString()] + "/",
                                        ""
                                    ).split("/").first()
                                val statusMessage =
                                    if (jsonObject.has("Message")) jsonObject.get("Message")?.asString else null

                                // build service info for the error form
                                val exception = AccountActionInfoService(
                                    statusCode = statusCode,
                                    url = url,
                                    method = method,
                                    headers = headers.toMap(),
                                    postData = mapOf("JsonString" to json),
                                )
                                val STATUS = statusValue.value
                                ErrorForm(context, STATUS, statusMessage, exception, newUrl)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            // PROJECT_LOCKED only falls into the else branch above, but it is refetched here
            // together with the token statuses, with no extra delay. Every other status, or a
            // missing "S", ends the loop.
            if (jsonObject.has("S")) {
                val retryStatuses = setOf(
                    ResponseStatus.PROJECT_LOCKED.value,
                    ResponseStatus.TOKEN_INVALID.value,
                    ResponseStatus.TOKEN_EXPIRED.value
                )
                if (retryStatuses.contains(jsonObject.get("S")?.asInt)) continue@fetch
            }
            break@fetch
        }

        if (orientationLockId != null) {
            // The Activity is looked up again, since the context may have changed while the
            // requests ran.
            val activity = Domain.getInstance()?.context as? Activity
            activity?.let { Global.releaseLockScreenOrientation(it, orientationLockId) }
        }

        return objectClass
    }

    override suspend fun apiShoppingCartGetShoppingCartInfoPOST(request: GetShoppingCartInfoRequest): GetShoppingCartInfoResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiShoppingCartGetThankYouViewPOST(request: GetThankYouPageViewRequest): GetThankYouPageViewResponse {
        TODO("not implemented")
    }
}
