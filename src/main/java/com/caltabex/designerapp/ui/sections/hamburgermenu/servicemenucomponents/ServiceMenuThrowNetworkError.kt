/*
 * Adds a red "Throw network error!!!" button to a UIBlock; tapping it runs one service call inside
 * a coroutine, through a retrying request loop. The tap handler builds a JSON body from an empty
 * GetCategoriesRequest plus shared client fields and posts it to the DESIGN AddPage endpoint. It
 * then reads the integer status field "S" of the JSON reply. Depending on that status it uploads
 * order images, refreshes the session token and repeats, opens an ErrorForm describing the call,
 * repeats at once, or stops. Screen orientation is locked for the whole call and released in the
 * finally block.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import android.app.Activity
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.DEFAULT_HEADERS
import com.caltabex.designerapp.network.APIs.SERVICE_BASE_URLS
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetCategoriesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetCategoriesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.network.fetchOther
import com.caltabex.designerapp.network.fetchPost
import com.caltabex.designerapp.network.fetchPut
import com.caltabex.designerapp.ui.blocks.error.ErrorForm
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

fun UIBlock.serviceMenuThrowNetworkError() {
    UIBlock {
        style {
            height = 48f
            minWidth = 300f
            backgroundColor = UIConstants.Colors.background.RED
            marginTop = 8f
        }
        TextBlock {
            style {
                flex = 1f
            }
            color = UIConstants.Colors.foreground.FORCE_WHITE
            creole = "Throw network error!!!"
        }
        // The fetch itself is switched to Dispatchers.IO further down, so the network call leaves
        // the thread this block starts on.
        doOnTap {
            CoroutinesHelper.io {
                // TODO refactor this
                val AWSMethod = "DESIGN"
                val methodEndpoint = "/Designer/AddPage"
                // Built once per tap; the same url is reused by every retry and is parsed again in
                // the error branch to recover the service prefix.
                val url = Network.buildAPIUrl(AWSMethod, methodEndpoint)
                val request = GetCategoriesRequest()
                var lockingScreenId: UUID? = null
                // Empty, so no status is kept out of the when below; every parsed status reaches
                // it.
                val otherExcludingStatus = emptyList<ResponseStatus>()
                // Runs before the orientation lock is taken.
                Network.waitForNetwork()
                // Fixed to POST, so the when that builds myFetch always takes the fetchPost
                // branch.
                val method = "POST"

                Domain.instance?.context?.let { context ->
                    if (context is Activity) {
                        // Only an Activity context yields a lock id, and the finally block
                        // releases only a non-null id.
                        lockingScreenId = Global.setLockScreenOrientation(context)
                    }
                }
                try {

                // Each pass rebuilds the date, time zone, headers and body from scratch. The loop
                // ends only through break@loop or an exception.
                loop@ do {
                    var timeZone = 0f
                    val gson = Gson()
                    // toMutableMap makes a new map, so adding or removing auth headers below
                    // leaves DEFAULT_HEADERS itself unchanged.
                    val headers = DEFAULT_HEADERS.toMutableMap()
                    var requestISO_ISO_DATE: String
                    // Minute precision with the zone offset appended. Above SDK N the XXX pattern
                    // gives e.g. +05:30 or Z, otherwise the Z pattern gives e.g. +0530.
                    requestISO_ISO_DATE = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
                        (SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX")).format((Calendar.getInstance()).time) // ISO 8601 date format
                    else
                        (SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")).format((Calendar.getInstance()).time) // ISO 8601 date format

                    // time zone offset in hours, e.g. +05:30 -> 5.5
                    val rawOffset = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
                        SimpleDateFormat("XXX").format(Calendar.getInstance().time)
                    else
                        SimpleDateFormat("Z").format(Calendar.getInstance().time)
                    // The Z pattern has no colon. For example "+0530" gives offset "0530", hours
                    // "05", minutes "30" and so 5.5; a leading "-" then negates it.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                        val offset = rawOffset.substring(1)
                        val hours = offset.substring(0, 2)
                        val minutes = offset.substring(2, 4)
                        // Only 30 and 45 add a fraction; any other minute value is dropped and the
                        // hour count is used as is.
                        timeZone = when (minutes) {
                            "30" -> hours.toFloat() + 0.5f
                            "45" -> hours.toFloat() + 0.75f
                            else -> hours.toFloat()
                        }
                        if (rawOffset.substring(0, 1) == "-") timeZone = -timeZone
                    } else if (rawOffset == "Z") {
                        timeZone = 0f
                    } else {
                        // For example "-03:30" gives hours "03" and minutes "30", so 3.5, and the
                        // sign check makes it -3.5.
                        val offset = rawOffset.substring(1)
                        val hours = offset.substringBefore(":")
                        val minutes = offset.substringAfter(":")
                        timeZone = when (minutes) {
                            "30" -> hours.toFloat() + 0.5f
                            "45" -> hours.toFloat() + 0.75f
                            else -> hours.toFloat()
                        }
                        if (rawOffset.substring(0, 1) == "-") timeZone = -timeZone
                    }

                    var body: String

                    // The fixed client fields set next overwrite any same-named keys from the
                    // request. PageOutputType is added only when the request did not supply it.
                    val requestMap = Network.toMutableMap(request)

                    requestMap["Identifier"] = Network.RESELLER
                    requestMap["InstanceId"] = Tracker.getClientAccountId()
                    requestMap["Language"] = Localization.language
                    requestMap["PlatformType"] = PlatformType.MOBILE
                    requestMap["StringOutputType"] = StringOutputType.CREOLE
                    requestMap["OutputType"] = StringOutputType.CREOLE
                    requestMap["ISODate"] = requestISO_ISO_DATE
                    requestMap["TimeZone"] = timeZone
                    if (!requestMap.containsKey("PageOutputType"))
                        requestMap["PageOutputType"] = PageOutputType.JSON

                    // Serialized once per outer pass; every inner retry sends this same body, and
                    // the error branch reports it.
                    body = gson.toJson(requestMap)

                    // stringify uses request body from request above
                    val myFetch = when (method) {
                        "POST" -> (::fetchPost)(body)
                        "PUT" -> (::fetchPut)(body)
                        else -> (::fetchOther)(requestMap, gson, headers, method)
                    }

                    // "{}" marks "no reply yet". The inner loop keeps retrying while the holder
                    // still equals "{}" after a fetch.
                    val fetchReturnBody = Ref.ObjectRef<String>().apply { element = "{}" }
                    val httpStatusCodeResponse = Ref.ObjectRef<Int>()
                    // Counts empty replies. From 0 it allows up to six fetches, with waits of 100,
                    // 200, 300, 400, 500 and 600 ms; the sixth empty reply still waits before the
                    // loop gives up.
                    var successfulAttempts = 0

                    do { // this while is for bad network
                        // The token is read on every attempt, so a token refreshed during the
                        // waits is used by the next fetch.
                        val token = Domain.session?.Token
                        if (token != null) {
                            headers["authorization"] = "Bearer $token"
                            // The same header is mirrored into PersitentFiles.downloadHeaders, and
                            // the token header is dropped, so only one auth scheme is sent.
                            PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                            headers.remove("x-saalgroup-token")

                        } else {
                            headers.remove("authorization")
                            PersitentFiles.downloadHeaders.remove("authorization")
                            // With no session token and an empty Network.token, the request goes
                            // out with neither auth header.
                            if (Network.token != "") {
                                headers["x-saalgroup-token"] = Network.token
                                PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                            }
                        }

                        withContext(Dispatchers.IO) {
                            myFetch(url, headers, httpStatusCodeResponse, fetchReturnBody)
                        }

                        if (fetchReturnBody.element == "{}") {
                            // Wait grows by 100 ms per empty reply already counted: 100 ms after
                            // the first, 200 ms after the second, and so on.
                            delay(successfulAttempts * 100L + 100L)
                        }
                    } while (fetchReturnBody.element == "{}" && successfulAttempts++ < 5)

                    val fetchReturn = fetchReturnBody.element
                    // getting result now
                    val result: GetCategoriesResponse?
                    val data = Gson().fromJson(fetchReturn, JsonObject::class.java)
                    result = gson.fromJson(fetchReturn, GetCategoriesResponse::class.java)

                    // A reply without "S", such as the "{}" left after six empty attempts, skips
                    // the when and ends the loop at the check further down.
                    if (data.has("S")) {
                        val statusValue = data.get("S")?.asInt
                        // first throws NoSuchElementException when no ResponseStatus carries the
                        // parsed value; the finally block still releases the orientation lock.
                        val responseStatus: ResponseStatus =
                            ResponseStatus.values().first { it.value == statusValue }
                        if (responseStatus !in otherExcludingStatus) when (responseStatus) {
                            ResponseStatus.WAITING_FOR_IMAGES -> {
                                // Without a context the loop ends without uploading.
                                val context = Domain.instance?.context ?: break@loop
                                var imagesUploadRequest: GetOrderImagesResponse? = null
                                // When the reply has no OrderImages, uploadImages receives null.
                                if (data.has("OrderImages")) imagesUploadRequest =
                                    gson.fromJson(fetchReturn,GetOrderImagesResponse::class.java)
                                Checkout.uploadImages(context, imagesUploadRequest)
                                break@loop
                            }
                            ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                                // In a do-while, continue@loop jumps to the while(true) check, so
                                // the whole request repeats without asking for a new token.
                                val context = Domain.instance?.context ?: continue@loop
                                var waitForToken = true
                                // The callback clears the flag; this coroutine polls it every 100
                                // ms until then. Afterwards the loop-end check does not break for
                                // token statuses, so the request is resent with the new token.
                                Domain.newToken(context) { waitForToken = false }
                                while (waitForToken) {
                                    delay(100)
                                }
                            }
                            // Each status listed here ends the call with an ErrorForm describing
                            // the request and reply.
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
                                val context = Domain.instance?.context ?: break@loop
                                // For a url shaped like prefix + "/DESIGN/Designer/AddPage",
                                // stripping the prefix leaves "DESIGN/Designer/AddPage", and the
                                // first path segment "DESIGN" becomes the method name.
                                val AWSPrefix = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/"
                                val AWSMethod = url.replace(AWSPrefix, "").split("/").first()
                                val serviceMessage = if (data.has("Message")) data.get("Message")?.asString else null
                                // Carries the JSON request body sent on this pass, so the error
                                // form can show what was posted.
                                val additionalFields = mapOf("JsonString" to body)
                                val serviceData = AccountActionInfoService(
                                    HttpStatus = httpStatusCodeResponse.element,
                                    Url = url,
                                    Method = method,
                                    Headers = headers.toMap(),
                                    Body = additionalFields
                                )
                                // The numeric status value, not the enum, is passed to ErrorForm.
                                val serviceIndex = responseStatus.value
                                ErrorForm(
                                    context,
                                    serviceIndex,
                                    serviceMessage,
                                    serviceData,
                                    AWSMethod
                                )
                                break@loop
                            }
                            else -> {}
                        } // END when
                    } // END if

                    // Only PROJECT_LOCKED and the two token statuses keep the loop going.
                    // PROJECT_LOCKED resends at once, with no wait in the outer loop; any other
                    // status, or a missing "S", ends the call.
                    if (!data.has("S") || data.get("S")?.asInt !in setOf(
                        ResponseStatus.PROJECT_LOCKED.value,
                        ResponseStatus.TOKEN_INVALID.value,
                        ResponseStatus.TOKEN_EXPIRED.value
                    )
                    ) break@loop
                    // END Loop

                } while (true)
                } finally {
                // The lock is released only if one was taken and the current context is still an
                // Activity.
                lockingScreenId?.let { lockId ->
                    Domain.instance?.context?.let { context ->
                        if (context is Activity) {
                            Global.releaseLockScreenOrientation(context, lockId)
                        }
                    }
                }
                }
            }
        }
    }
}
