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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCouponRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCouponResponse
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Calendar

object Order : IAPIClientAWSOrder {

    /**
     * Validate the input shopping cart coupons
     */
    override suspend fun apiShoppingCartValidateCouponPOST(request: ValidateCouponRequest): ValidateCouponResponse? {
        val network = Network
        val url = Network.buildAPIUrl("ORDER", "/Shoppingcart/ValidateCoupon")
        // Empty, so every status that comes back is handled below.
        val ignoredStatuses = emptyList<ResponseStatus>()
        val method = "POST"
        network.waitForNetwork()

        // Keep the screen orientation fixed while the call is running
        val lockId = (Domain.instance?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        var response: ValidateCouponResponse? = null

        // Each pass of the outer loop builds a fresh request, so a resent call carries the current
        // time.
        retry@ while (true) {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()
            // Above SDK 24 the XXX pattern is used. It prints "+05:30", or just "Z" for UTC. The
            // other branch uses Z, which prints "+0530".
            val isoDate = if (Build.VERSION.SDK_INT > 24)
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            else
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            val timeZoneRaw = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }

            // Time zone offset in hours, e.g. "+05:30" or "+0530" becomes 5.5
            var timeZone: Float
            // Only :30 and :45 add a fraction, and other minutes are dropped. For example, "-0930"
            // becomes -9.5 and "+0545" becomes 5.75.
            if (Build.VERSION.SDK_INT <= 24) {
                val offset = timeZoneRaw.substring(1)
                val hours = offset.substring(0, 2)
                val minutes = offset.substring(2, 4)
                timeZone = if (minutes == "30") {
                    hours.toFloat() + 0.5f
                } else if (minutes != "45") {
                    hours.toFloat()
                } else {
                    hours.toFloat() + 0.75f
                }
                if (timeZoneRaw.substring(0, 1) == "-") {
                    timeZone = -timeZone
                }
            } else if (timeZoneRaw == "Z") {
                timeZone = 0f
            } else {
                val offset = timeZoneRaw.substring(1)
                val hours = offset.substringBefore(":")
                val minutes = offset.substringAfter(":")
                timeZone = if (minutes == "30") {
                    hours.toFloat() + 0.5f
                } else if (minutes != "45") {
                    hours.toFloat()
                } else {
                    hours.toFloat() + 0.75f
                }
                if (timeZoneRaw.substring(0, 1) == "-") {
                    timeZone = -timeZone
                }
            }

            // Fields from the request come first, and the fixed fields below overwrite any keys
            // with the same name. PageOutputType is the exception: a value set in the request is
            // kept.
            val params = network.toMutableMap(request)
            params["Identifier"] = network.RESELLER
            params["InstanceId"] = Tracker.getClientAccountId()
            params["Language"] = Localization.language
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = isoDate
            params["TimeZone"] = timeZone
            if (!params.containsKey("PageOutputType")) {
                params["PageOutputType"] = PageOutputType.JSON
            }
            val json = gson.toJson(params)

            // method is always "POST" here, so only the first branch runs. The last branch would
            // send the parameters as headers, with non-string values encoded as JSON.
            val requestMethod: Request.Builder.() -> Request.Builder
            if (method == "POST") {
                requestMethod = { post(json.toRequestBody("application/json".toMediaType())) }
            } else if (method == "PUT") {
                requestMethod = { put(json.toRequestBody("application/json".toMediaType())) }
            } else {
                requestMethod = {
                    headers.forEach { (key, value) -> header(key, value) }
                    params.forEach { (key, value) -> header(key, value as? String ?: gson.toJson(value)) }
                    this.method(method, null)
                }
            }

            // "{}" marks a failed call: a thrown exception, a missing body, or a body that is
            // literally "{}" all count as no answer.
            var responseJson = "{}"
            var statusCode: Int? = null
            var attempt = 0
            while (true) {
                // The token is read again on every attempt, so a token renewed in the status
                // handling below is used on the resend. The session bearer token takes precedence,
                // and the x-saalgroup-token header is sent only when there is no session token and
                // network.token is non-empty. Both headers are copied into
                // PersitentFiles.downloadHeaders.
                val token = Domain.session?.token
                if (token != null) {
                    headers["authorization"] = "Bearer $token"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                    headers.remove("x-saalgroup-token")
                } else {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (network.token != "") {
                        headers["x-saalgroup-token"] = network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = network.token
                    }
                }

                withContext(Dispatchers.IO) {
                    try {
                        val httpRequest = Request.Builder()
                            .url(url)
                            .apply { headers.forEach { (key, value) -> header(key, value) } }
                            .requestMethod()
                            .build()
                        // Any exception from building or executing the call is swallowed and
                        // leaves responseJson as "{}".
                        OkHttpClient().newCall(httpRequest).execute().use { httpResponse ->
                            statusCode = httpResponse.code
                            responseJson = httpResponse.body?.string() ?: "{}"
                        }
                    } catch (e: Exception) {
                        // A failed call leaves the response empty so that it is retried
                    }
                }

                if (responseJson == "{}") {
                    delay(attempt * 100L + 100L)
                }
                // Retries only when the body is still "{}", up to five more times, so at most six
                // calls go out. The waits before each retry are 100, 200, 300, 400 and 500 ms, and
                // another 600 ms follows the sixth empty result.
                if (responseJson == "{}" && attempt++ < 5) {
                    continue
                }
                break
            }

            // An empty result has no "S", so it skips all status handling and the loop ends with a
            // response parsed from "{}".
            val jsonObject = Gson().fromJson(responseJson, JsonObject::class.java)
            response = gson.fromJson(responseJson, ValidateCouponResponse::class.java)
            if (jsonObject.has("S")) {
                val statusValue = jsonObject.get("S")?.asInt
                // "S" must match a ResponseStatus value, because first throws
                // NoSuchElementException otherwise.
                val status = ResponseStatus.values().first { it.value == statusValue }
                if (!ignoredStatuses.contains(status)) {
                    when (status) {
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            // Without a context the images cannot be uploaded, so the call ends
                            // with the parsed response.
                            val context = Domain.instance?.context ?: break@retry
                            val images = if (jsonObject.has("OrderImages"))
                                gson.fromJson(responseJson, GetOrderImagesResponse::class.java)
                            else null
                            Checkout.uploadImages(context, images)
                            break@retry
                        }
                        // Waits in 100 ms steps until Domain.newToken reports back. The retry
                        // check below then sends the request again with the new token.
                        ResponseStatus.TOKEN_INVALID,
                        ResponseStatus.TOKEN_EXPIRED -> {
                            val context = Domain.instance?.context
                            if (context != null) {
                                var waitingForToken = true
                                Domain.newToken(context) { waitingForToken = false }
                                while (waitingForToken) {
                                    delay(100L)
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
                            val context = Domain.instance?.context
                            if (context != null) {
                                // The service name is the URL with the base URL for the current
                                // mode stripped off, cut at the next "/".
                                val baseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                val mode = Network.mode
                                // First path segment after the base URL names the service
                                val serviceName = url.replace(baseUrls[mode.toString()] + "/", "")
                                    .split("/")
                                    .first()
                                val message = if (jsonObject.has("Message")) jsonObject.get("Message")?.asString else null
                                val service = AccountActionInfoService(
                                    statusCode,
                                    url = url,
                                    method = method,
                                    headers = headers.toMap(),
                                    body = mapOf("JsonString" to json)
                                )
                                ErrorForm(context, status.value, message, service, serviceName)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            // Locked projects and renewed tokens are sent again
            if (jsonObject.has("S")) {
                // These statuses restart the outer loop, which rebuilds the date, time zone and
                // parameters before sending again.
                val retryStatuses = setOf(
                    ResponseStatus.PROJECT_LOCKED.value,
                    ResponseStatus.TOKEN_INVALID.value,
                    ResponseStatus.TOKEN_EXPIRED.value
                )
                if (retryStatuses.contains(jsonObject.get("S")?.asInt)) {
                    continue@retry
                }
            }
            break@retry
        }

        // Every exit from the retry loop is a break, so the orientation lock taken above is
        // released here.
        if (lockId != null) {
            (Domain.instance?.context as? Activity)?.let { Global.releaseLockScreenOrientation(it, lockId) }
        }
        return response
    }
}
