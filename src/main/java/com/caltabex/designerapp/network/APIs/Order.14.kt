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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressResponse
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

/**
 * Shopping-cart order calls. Each request is rebuilt and sent again until the server stops
 * answering with a locked-project or token status.
 */
object Order: IAPIClientAWSOrder {
    /**
     * Returns the response parsed from the last body received. Status side effects (image upload,
     * token renewal, error form) happen before it returns.
     */
    override  suspend fun apiShoppingCartValidateAddressPOST(request: ValidateAddressRequest): ValidateAddressResponse? {
        val url = Network.buildAPIUrl("ORDER", "/Shoppingcart/ValidateAddress")
        val ignoredStatuses = emptyList<ResponseStatus>()
        val method = "POST"
        Network.waitForNetwork()

        val baseActivity = Domain.getInstance()?.getContext() as? Activity
        // The screen orientation stays locked for the whole call and is released at the end, only
        // if a lock id was obtained.
        val lockOrientation = if (baseActivity != null) {
            Global.setLockScreenOrientation(context = baseActivity)
        } else null

        var result: ValidateAddressResponse? = null

        // The whole request is sent again while the project is locked or the token had to be renewed
        do {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()

            var sISOdate = ""
            // The ISO date is taken at minute precision with the device offset. The pattern
            // depends on the SDK level, matching the offset parsing below.
            sISOdate = if (Build.VERSION.SDK_INT > 24)
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            else
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)

            // d is the device UTC offset in hours, e.g. "+05:30" gives 5.5 and "-03:45" gives
            // -3.75.
            var d = 0f
            var sgmt = ""
            var tz = ""

            sgmt = if (Build.VERSION.SDK_INT > 24)
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            else
                SimpleDateFormat("Z").format(Calendar.getInstance().time)

            // "XXX" prints "Z" for a zero offset, so d stays 0. "Z" prints "+0000" instead, which
            // parses to 0 below.
            if (sgmt != "Z") {
                val offset = sgmt.substring(1)
                val minutes: String
                // "Z" gives "+hhmm", "XXX" gives "+hh:mm"
                if (Build.VERSION.SDK_INT <= 24) {
                    tz = offset.substring(0, 2)
                    minutes = offset.substring(2, 4)
                } else {
                    tz = offset.substringBefore(":")
                    minutes = offset.substringAfter(":")
                }
                d = tz.toFloat()
                // Only :30 and :45 add a fraction; any other minutes add nothing.
                when (minutes) {
                    "30" -> d += 0.5f
                    "45" -> d += 0.75f
                }
                // The sign is applied after the fraction, because offset had its sign stripped.
                // This way "-03:30" gives -3.5, not -2.5.
                if (sgmt.substring(0, 1) == "-")
                    d = -d
            }

            // The fixed fields below overwrite any same-named field coming from the request.
            val params = Network.toMutableMap(request)
            params["Identifier"] = Network.getRESELLER()

            val instanceId = Tracker.getClientAccountId()
            params["InstanceId"] = instanceId
            params["Language"] = Localization.getLanguage()
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = sISOdate
            params["TimeZone"] = d

            // A PageOutputType carried by the request is kept.
            if (!params.containsKey("PageOutputType"))
                params["PageOutputType"] = PageOutputType.JSON

            // The body is built once per outer pass and reused by every inner retry.
            val raw = gson.toJson(params)

            // Only POST and PUT write the JSON body; any other method sends none.
            val requestBuilder: (HttpURLConnection) -> Unit = when (method) {
                "POST" -> { connection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    // Closing the stream finishes the body before responseCode is read.
                    connection.outputStream.use { it.write(raw.toByteArray()) }
                }
                "PUT" -> { connection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(raw.toByteArray()) }
                }
                else -> { connection ->
                    connection.requestMethod = method
                }
            }

            // Stays null when the connection fails before a status line is read.
            var responseCode: Int? = null
            var retries = 0
            var jsonBody = "{}"

            // An empty answer is retried up to five times with a growing pause
            do {
                // The token is read on every attempt, so a token renewed by an earlier pass is
                // picked up.
                val sessionToken = Domain.getSession()?.getToken()

                // A session token wins. The other token header is removed so only one credential
                // is sent, and the download headers are kept in step.
                if (sessionToken != null) {
                    headers["authorization"] = "Bearer $sessionToken"
                    PersitentFiles.getDownloadHeaders()["authorization"] = "Bearer $sessionToken"
                    headers.remove("x-saalgroup-token")
                } else {
                    headers.remove("authorization")
                    PersitentFiles.getDownloadHeaders().remove( "authorization")

                    // The fallback token header is set only when Network.getToken() is non-empty.
                    if(Network.getToken()!="")
                    {
                        headers["x-saalgroup-token"] = Network.getToken()
                        PersitentFiles.getDownloadHeaders()["x-saalgroup-token"] = Network.getToken()
                    }
                }

                // Blocking HttpURLConnection I/O runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                        requestBuilder(connection)
                        responseCode = connection.responseCode
                        // For error status codes HttpURLConnection throws on inputStream, so the
                        // body stays "{}" and the attempt counts as empty.
                        jsonBody = connection.inputStream.bufferedReader().use { it.readText() }
                    } catch (e: IOException) {
                        // The body stays "{}", so the request is retried
                    }
                }

                // Pauses are 100, 200 … 600 ms. That makes at most six attempts, and the pause
                // still runs before giving up. A literal "{}" from the server is also treated as
                // empty.
                if (jsonBody == "{}") {
                    val retriesTemp = retries
                    delay((100 * retriesTemp + 100).toLong())
                    if (retriesTemp < 5) {
                        retries = retriesTemp + 1
                    } else break
                } else break
            } while (true)

            val obj = Gson().fromJson(jsonBody, JsonObject::class.java)
            result = gson.fromJson(jsonBody, ValidateAddressResponse::class.java)

            if (obj.has("S")) {
                val statusValue = obj.get("S")?.asInt
                // A value with no matching ResponseStatus makes first() throw
                // NoSuchElementException.
                val status = ResponseStatus.values().first { it.value == statusValue }

                // ignoredStatuses is empty here, so every status reaches the when.
                if (!ignoredStatuses.contains(status)) {
                    when (status) {

                        // Waiting for images
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            val context = Domain.getInstance()?.getContext()
                            var orderImages: GetOrderImagesResponse? = null

                            // The image list is read from the same body only when it carries
                            // OrderImages.
                            if (obj.has("OrderImages")) orderImages = gson.fromJson<GetOrderImagesResponse>(jsonBody, GetOrderImagesResponse::class.java)
                            if (context != null) Checkout.uploadImages(context = context, orderImages)
                        }

                        // Invalid Token
                        ResponseStatus.TOKEN_INVALID -> {
                            val context = Domain.getInstance()?.getContext()
                            if (context != null) {
                                // Polls every 100 ms until the renewal callback fires. The outer
                                // loop then resends with the new token.
                                var waitingForToken = true
                                Domain.newToken(context = context) { waitingForToken = false }
                                while (waitingForToken) delay(100)
                            }
                        }

                        // Token expired
                        ResponseStatus.TOKEN_EXPIRED -> {
                            val context = Domain.getInstance()?.getContext()
                            if (context != null) {
                                var waitingForToken = true
                                Domain.newToken(context = context) { waitingForToken = false }
                                while (waitingForToken) delay(100)
                            }
                        }

                        // Error form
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
                            val context = Domain.getInstance()?.getContext()
                            if (context != null) {
                                // The base URL for the current mode is stripped. The first
                                // remaining path segment becomes the error form title.
                                val baseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                val sTemp = url.replace(baseUrls[Network.getMode().toString()] + "/", "")
                                val service = sTemp.split("/").first()
                                var message: String? = null
                                if (obj.has("Message")) message = obj.get("Message")?.asString
                                ErrorForm(
                                    context = context,
                                    code = status.value,
                                    message = message,
                                    service = AccountActionInfoService(
                                        responseCode,
                                        URL = url,
                                        Method = method,
                                        Headers = headers.toMap(),
                                        Params = mapOf("JsonString" to raw)
                                    ),
                                    title = service
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        } while (obj.has("S") && obj.get("S")?.asInt in setOf(
                ResponseStatus.PROJECT_LOCKED.value,
                ResponseStatus.TOKEN_INVALID.value,
                ResponseStatus.TOKEN_EXPIRED.value))

        // The orientation is released on whatever Activity is current now, not necessarily the one
        // that took the lock.
        if(lockOrientation != null)
        {
            val ac = Domain.getInstance()?.getContext() as? Activity

            if (ac != null)
                Global.releaseLockScreenOrientation(context = ac, id = lockOrientation)
        }

        return result
    }
}
