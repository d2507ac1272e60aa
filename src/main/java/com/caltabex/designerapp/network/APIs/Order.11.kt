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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartViewResponse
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
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Stateless singleton; each call builds its own headers, body and retry state, so calls share only
 * Network, Domain and PersitentFiles.downloadHeaders.
 */
object Order : IAPIClientAWSOrder {


    /**
      Waits for response
    */
    override suspend fun apiShoppingCartGetShoppingCartViewPOST( request: GetShoppingCartViewRequest ) : GetShoppingCartViewResponse? {

        // Initialize url, method and errorList
        val network = Network
        val url = network.buildAPIUrl( "ORDER", "/Shoppingcart/GetShoppingcartView" )
        val method = "POST"
        // Empty, so the status check below never suppresses a status.
        val errorList : List<ResponseStatus> = listOf()

        // Wait for the network and ask for screen rotation lock
        network.waitForNetwork()
        // Null when the context is not an Activity; then the release at the end is skipped.
        val lockOrientaionUUID = (Domain.instance?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        var response : GetShoppingCartViewResponse? = null

        // The whole request is repeated while the server reports a locked project or an invalid token
        send@ while (true) {
            val gson = Gson()

            // Create headers list from default headers
            var headers = DEFAULT_HEADERS.toMutableMap()

            // Complete body with Iso8601 date and time zone offset
            val offsetDateTime : String
            // With the XXX pattern the offset reads "+02:00", or "Z" at zero offset; with Z it
            // reads "+0200".
            if (Build.VERSION.SDK_INT > 24)
                offsetDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            else
                offsetDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            var timeZone = SimpleDateFormat("Z").format(Calendar.getInstance().time) //+0200
            var timezoneFloat = 0f
            if (Build.VERSION.SDK_INT > 24) {
                timeZone = SimpleDateFormat("XXX").format(Calendar.getInstance().time) //+02:00

                // At "Z" the value stays 0, and the sign check below sees "Z", not "-".
                if (timeZone != "Z") {
                    // "+05:30" gives 5 + 0.5 = 5.5; "-03:45" gives 3.75, negated to -3.75 below.
                    timezoneFloat = timeZone.substring(1).substringBefore(":").toFloat()
                    val minutes = timeZone.substring(1).substringAfter(":")

                    // Only 30 and 45 minute offsets add a fraction; any other minutes are dropped.
                    if (minutes == "30")
                        timezoneFloat += 0.5f

                    else if (minutes == "45")
                        timezoneFloat += 0.75f
                }
            }
            else {
                // "-0930" gives 9 + 0.5, negated to -9.5 below.
                timezoneFloat = timeZone.substring(1).substring(0, 2).toFloat()
                val minutes = timeZone.substring(1).substring(2, 4)

                if (minutes == "30")
                    timezoneFloat += 0.5f

                else if (minutes == "45")
                    timezoneFloat += 0.75f
            }

            // The sign is applied last so the fraction gets the same sign as the hours.
            if (timeZone.substring(0, 1) == "-")
                timezoneFloat *= -1f


            // These keys overwrite any the request already holds; only PageOutputType keeps a
            // value the caller set.
            val body = network.toMutableMap(request)
            body["Identifier"] = network.RESELLER
            body["InstanceId"] = Tracker.getClientAccountId()
            body["Language"] = Localization.getLanguage()
            body["PlatformType"] = PlatformType.MOBILE
            body["StringOutputType"] = StringOutputType.CREOLE
            body["OutputType"] = StringOutputType.CREOLE
            body["ISODate"] = offsetDateTime
            body["TimeZone"] = timezoneFloat
            if (!body.containsKey("PageOutputType")) {
                body["PageOutputType"] = PageOutputType.JSON
            }
            val json = gson.toJson(body)

            // Choose how the body is sent for the request method
            val sendBody : (HttpURLConnection) -> Unit
            if (method == "POST")
                sendBody = { connection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
            else if (method == "PUT")
                sendBody = { connection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
            else
                sendBody = { connection ->
                    connection.requestMethod = method
                    body.forEach { (key, value) -> connection.setRequestProperty(key, gson.toJson(value)) }
                }

            // Send data and wait for response
            var jsonResponse = "{}"
            var statusCode : Int? = null
            // Up to six attempts. The delays are 100, 200, … 600 ms, and the last one also follows
            // the final failure. A real "{}" reply counts as a failure.
            var retry = 0
            do {
                // also returns the token, so the fallback runs only without a session token.
                // Bearer and x-saalgroup-token never go out together. The headers are mirrored to
                // downloadHeaders for downloads, and are set again on each attempt.
                Domain.session?.token?.also {
                    headers["authorization"] = "Bearer $it"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $it"

                    headers.remove("x-saalgroup-token")
                } ?: {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")

                    // An empty token sends neither auth header.
                    if (network.token != "") {
                        headers["x-saalgroup-token"] = network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = network.token
                    }
                }()

                // Any exception leaves jsonResponse at "{}". That includes HttpURLConnection
                // throwing on inputStream for an error status, and then statusCode may already be
                // set.
                withContext(Dispatchers.IO) {
                    try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                        sendBody(connection)
                        statusCode = connection.responseCode
                        jsonResponse = connection.inputStream.bufferedReader().use { it.readText() }
                        connection.disconnect()
                    }
                    catch (e: Exception) {
                        // The response stays empty, so the request is sent again
                    }
                }
                if (jsonResponse == "{}")
                    delay(retry * 100L + 100L)
            } while (jsonResponse == "{}" && retry++ < 5)

            // After failed attempts "{}" parses to an object without "S", so the loop ends and the
            // parsed response is returned.
            val jsonObject : JsonObject = Gson().fromJson(jsonResponse, JsonObject::class.java)
            response = gson.fromJson(jsonResponse, GetShoppingCartViewResponse::class.java)

            if (jsonObject.has("S")) {
                val statusValue = jsonObject.get("S")?.asInt
                val status = ResponseStatus.values().first { it.value == statusValue }
                if (!errorList.contains(status)) {
                    when (status) {
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            Domain.instance?.context?.let { context ->
                                val orderImages = if (jsonObject.has("OrderImages")) gson.fromJson(jsonResponse, GetOrderImagesResponse::class.java) else null
                                Checkout.uploadImages(context, orderImages)
                            }
                            // Ends the whole request right after the image upload starts; the cart
                            // response is returned as is.
                            break@send
                        }
                        ResponseStatus.TOKEN_INVALID,
                        ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.instance?.context?.let { context ->
                                // Wait until the new token has arrived
                                var waitingForToken = true
                                // The callback must be invoked, or this poll every 100 ms never
                                // ends. The repeat at continue@send then picks up the new token.
                                Domain.newToken(context) { waitingForToken = false }
                                while (waitingForToken)
                                    delay(100L)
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
                            // The error form is shown, but the request is not repeated and the
                            // parsed response is still returned.
                            Domain.instance?.context?.let { context ->
                                val serviceBaseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                val mode = Network.mode
                                // First path segment after the service base url
                                val service = url.replace("${serviceBaseUrls[mode.toString()]}/", "").split("/").first()
                                val message = if (jsonObject.has("Message")) jsonObject.get("Message")?.asString else null
                                // Carries the exact headers, auth included, and the JSON body of
                                // this attempt.
                                val accountActionInfo = AccountActionInfoService(statusCode, null, url, null, method, headers.toMap(), mapOf("JsonString" to json))
                                ErrorForm(context, status.value, message, accountActionInfo, service)
                            }
                        }
                        else -> {}
                    }
                }
            }

            // These statuses resend with a fresh date and offset and no upper limit.
            // PROJECT_LOCKED repeats without any pause.
            if (jsonObject.has("S") && setOf(ResponseStatus.PROJECT_LOCKED.value, ResponseStatus.TOKEN_INVALID.value, ResponseStatus.TOKEN_EXPIRED.value).contains(jsonObject.get("S")?.asInt))
                continue@send
            break
        }

        // Release the screen rotation lock
        if (lockOrientaionUUID != null) {
            (Domain.instance?.context as? Activity)?.let { Global.releaseLockScreenOrientation(it, lockOrientaionUUID) }
        }
        return response
    }


}
