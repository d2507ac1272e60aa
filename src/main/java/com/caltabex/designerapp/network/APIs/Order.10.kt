package com.caltabex.designerapp.network.APIs

import android.app.Activity
import android.content.Context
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetCheckoutViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetCheckoutViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.MainActivity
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
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Client for the order service's checkout view call; each request adds the client, locale and time
 * zone fields to the caller's data.
 */
object Order: IAPIClientAWSOrder {

    /**
     * Returns the parsed response. When every attempt fails the body stays "{}", so Gson gives an
     * instance with default fields instead of null.
     */
    override suspend fun apiShoppingCartGetCheckoutViewPOST(request: GetCheckoutViewRequest): GetCheckoutViewResponse? {

        val url = Network.buildAPIUrl("ORDER", "/Shoppingcart/GetCheckoutView")
        val statusAllowedConstants = emptyList<ResponseStatus>()
        val method = "POST"

        Network.waitForNetwork()

        val scope: MainActivity?  = Domain.getInstance()?.context
        // Screen orientation stays locked while the call runs. The same UUID must be passed back
        // to release it.
        val lock: UUID? = (scope as? Activity)?.let { Global.setLockScreenOrientation(it) }

        var result: GetCheckoutViewResponse? = null

        // The whole request is sent again while the project is locked or the token had to be renewed
        do {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()

            // The "XXX" pattern gives an ISO 8601 offset such as "+05:30", or "Z" at UTC. The "Z"
            // pattern gives an RFC 822 offset such as "+0530". The parsing below depends on which
            // branch ran.
            val isoDate = if(Build.VERSION.SDK_INT>24) SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time) else SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            val offset = if(Build.VERSION.SDK_INT>24) SimpleDateFormat("XXX").format(Calendar.getInstance().time) else SimpleDateFormat("Z").format(Calendar.getInstance().time)
            var timezoneOffsetFloat: Float = 0f

            if(Build.VERSION.SDK_INT<=24) {
                // "+0530" becomes "0530", so the hours are "05" and the minutes "30", giving 5.5.
                // Any minute value other than 30 or 45 counts as a whole hour.
                val dateParts = offset.substring(1)
                val dateHoursOffsetString = dateParts.substring(0, 2)
                val dateMinutesOffsetString = dateParts.substring(2, 4)

                val dateOffsetFloat = when (dateMinutesOffsetString) {
                    "30" -> {
                        dateHoursOffsetString.toFloat() + 0.5f
                    }
                    "45" -> {
                        dateHoursOffsetString.toFloat() + 0.75f
                    }
                    else -> {
                        dateHoursOffsetString.toFloat()
                    }
                }
                // The sign comes only from the first character, so "-0930" gives -9.5.
                timezoneOffsetFloat = if (offset.substring(0, 1) == "-") {
                    -dateOffsetFloat
                } else {
                    dateOffsetFloat
                }
            } else {
                timezoneOffsetFloat =
                    if(offset == "Z"){
                        0f
                    } else {
                        val dateParts = offset.substring(1)
                        // "-03:30" gives hours "03" and minutes "30", so -3.5.
                        val dateHoursOffsetString = dateParts.substringBefore(":")
                        val dateMinutesOffsetString = dateParts.substringAfter(":")
                        val dateOffsetFloat = when (dateMinutesOffsetString) {
                            "30" -> {
                                dateHoursOffsetString.toFloat() + 0.5f
                            }
                            "45" -> {
                                dateHoursOffsetString.toFloat() + 0.75f
                            }
                            else -> {
                                dateHoursOffsetString.toFloat()
                            }
                        }
                        if (offset.substring(0, 1) == "-") {
                            -dateOffsetFloat
                        } else {
                            dateOffsetFloat
                        }
                    }
            }

            // These fields overwrite any the request already held. Only a PageOutputType set by
            // the caller is kept.
            val jsonMap: MutableMap<String, Any?> = Network.toMutableMap(request)
            jsonMap["Identifier"] = Network.RESELLER
            jsonMap["InstanceId"] = Tracker.getClientAccountId()
            jsonMap["Language"] = Localization.getLanguage()
            jsonMap["PlatformType"] = PlatformType.MOBILE
            jsonMap["StringOutputType"] = StringOutputType.CREOLE
            jsonMap["OutputType"] = StringOutputType.CREOLE
            jsonMap["ISODate"] = isoDate
            jsonMap["TimeZone"] = timezoneOffsetFloat
            if(!jsonMap.containsKey("PageOutputType"))
                jsonMap["PageOutputType"] = PageOutputType.JSON
            val jsonString = gson.toJson(jsonMap)

            // Prepares the connection for the request method; request bodies are written after the headers
            val fetchFunction: (HttpURLConnection) -> Unit = if (method == "POST"){
                { connection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    // The body is written here, after the headers have been applied. Request
                    // properties cannot be set once the output stream has connected.
                    connection.outputStream.use { it.write(jsonString.toByteArray()) }
                }
            } else if(method == "PUT") {
                { connection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(jsonString.toByteArray()) }
                }
            }
            else {
                { connection ->
                    connection.requestMethod = method
                }
            }
            var jsonResponse = "{}"
            var statusCode: Int? = null
            var retry = 0

            do {
                // Headers are rebuilt on every attempt so a renewed token is picked up. A session
                // token replaces the x-saalgroup-token header. The trailing true keeps the let
                // non-null, so the fallback runs only without a session. The same headers are
                // mirrored into the download headers.
                Domain.getSession()?.token?.let {
                    headers["authorization"] = "Bearer $it"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $it"
                    headers.remove("x-saalgroup-token")
                    true
                } ?: run {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    // An empty Network.token sends neither credential.
                    if(Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }
                withContext(Dispatchers.IO) {
                    try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        headers.forEach { (key, value) -> connection.setRequestProperty(key, value.toString()) }
                        fetchFunction(connection)
                        statusCode = connection.responseCode
                        // A non-2xx status makes inputStream throw. Those responses therefore
                        // count as failures too, and statusCode keeps the HTTP code.
                        jsonResponse = connection.inputStream.bufferedReader().use { it.readText() }
                    } catch (e: IOException) {
                        // the response stays "{}", so the request is retried
                    }
                }
                if(jsonResponse == "{}"){
                    // The wait grows by 100 ms per attempt: 100, 200 … 600 ms. That allows at most
                    // six attempts, with a wait after the last failed one as well.
                    delay(retry * 100L + 100L)
                }
            } while (jsonResponse=="{}" && retry++ < 5)

            val jsonObject: JsonObject = Gson().fromJson(jsonResponse, JsonObject::class.java)
            result = gson.fromJson(jsonResponse, GetCheckoutViewResponse::class.java)

            if(jsonObject.has("S")) {
                val statusValue = jsonObject.get("S")?.asInt
                // "S" must match a ResponseStatus value, otherwise first throws.
                val status: ResponseStatus = ResponseStatus.values().first { it.value == statusValue }
                // The allowed list is empty, so every status reaches the when.
                if (!statusAllowedConstants.contains(status)) {
                    when (status) {
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.getInstance()?.context?.let { context ->
                                var waiting = true
                                // The loop polls every 100 ms until the renewal callback fires.
                                // The outer loop then resends the request with the new token.
                                // Without a context nothing is renewed, yet the request is still
                                // repeated.
                                Domain.newToken(context) { waiting = false }
                                while (waiting) {
                                    delay(100)
                                }
                            }
                        }
                        // This status is not in the repeat set, so the upload is started and the
                        // current response is returned.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            val context: Context? =
                                Domain.getInstance()?.context
                            if (context != null) {
                                val orderImagesResponse: GetOrderImagesResponse? =
                                    if (jsonObject.has("OrderImages")) gson.fromJson(
                                        jsonResponse,
                                        GetOrderImagesResponse::class.java
                                    ) else null
                                Checkout.uploadImages(context, orderImagesResponse)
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
                            Domain.getInstance()?.context?.let {
                                // The base URL and its slash are stripped and the first path
                                // segment kept, so "<base>/a/b" gives "a".
                                val serviceName = url.replace(
                                    SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/", ""
                                ).split("/").first()
                                ErrorForm(
                                    context = it,
                                    statusCode = status.value,
                                    message = if (jsonObject.has("Message")) jsonObject.get("Message")?.asString else null,
                                    accountActionInfoService = AccountActionInfoService(
                                        statusCode,
                                        serviceUrl = url,
                                        httpMethod = method,
                                        httpHeaders = headers.toMap(),
                                        httpJsonData = mapOf(Pair("JsonString", jsonString))
                                    ),
                                    serviceName = serviceName
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        } while (jsonObject.has("S") && setOf(
                ResponseStatus.PROJECT_LOCKED.value,
                ResponseStatus.TOKEN_INVALID.value,
                ResponseStatus.TOKEN_EXPIRED.value
            ).contains(jsonObject.get("S")?.asInt))

        // The lock is released through the current activity, which may differ from the one that
        // took it.
        lock?.let { (Domain.getInstance()?.context as? Activity)?.let { activity -> Global.releaseLockScreenOrientation(activity, it) } }

        return result
    }

}
