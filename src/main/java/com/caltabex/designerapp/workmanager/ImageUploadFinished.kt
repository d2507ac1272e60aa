/*
 * Marks an uploaded image as finished on the server as a background WorkManager job, then counts
 * the success in shared preferences. doWork builds one UploadFinishedRequest from the input id.
 * When a service URL is given, it posts that request itself through a local callAPI loop that adds
 * session headers, device time and time zone, handles the reply status, and repeats while the
 * status asks for it. Otherwise, or when that path yields no result, the request goes through
 * Gallery.apiGalleryImageUploadFinishedPOST. The screen orientation is locked for the manual call
 * and released in a finally block.
 */
package com.caltabex.designerapp.workmanager

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.DEFAULT_HEADERS
import com.caltabex.designerapp.network.APIs.Gallery
import com.caltabex.designerapp.network.APIs.SERVICE_BASE_URLS
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateImageRequestItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.ResponseStatus as GalleryResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.UploadFinishedRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.UploadFinishedResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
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
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * The worker reads its input only from inputData ("id" and "serviceUrl"), so whoever enqueues it
 * must put both keys there.
 */
class ImageUploadFinished(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Returns success only when the reply status is OK or ALREADY_PROCESSED; any other status or
     * any thrown Throwable ends in Result.failure().
     */
    override suspend fun doWork(): Result {
        try {
            // A missing "id" gives null, which is passed on unchanged into CreateImageRequestItem.
            val id = inputData.getString(("id"))
            val url = inputData.getString("serviceUrl")
            Timber.d("workmanager >> ImageUploadFinished $id on $url")

            // The same request object serves both the manual HTTP path and the Gallery fallback
            // below, so changes to it affect both.
            val request = UploadFinishedRequest(
                null, null, null, null, null, null, null,
                CreateImageRequestItem(id),
                true,
                false
            )
            // The parenthesised expression yields null when url is null or the manual call left
            // result unset, and the elvis operator then falls back to the Gallery API.
            val response = (if (url != null) {
                // Suspends until a network is available before any lock is taken or any request is
                // sent.
                Network.waitForNetwork()

                // Stays null unless the domain context is an Activity; only a non-null lockId is
                // released in the finally block below.
                var lockId: UUID? = null
                (Domain.instance?.context as? Activity)?.let {
                    lockId = Global.setLockScreenOrientation(it)
                }

                val method = "POST"
                // Empty, so every parsed status reaches the when below.
                val ignoredStatuses = emptyList<ResponseStatus>()
                var result: UploadFinishedResponse? = null

                // returns true when the whole call has to be repeated
                suspend fun callAPI(): Boolean {
                    val gsonInstance = Gson()
                    val headers = DEFAULT_HEADERS.toMutableMap()

                    // Hours east of UTC as a float, left at 0 when the formatter reports "Z".
                    var timeZone = 0.0f
                    val current = Calendar.getInstance().time
                    // Above API 24 the X pattern gives "+05:30"; on API 24 and below Z gives
                    // "+0530". The parsing below matches each shape.
                    val currentDevice = (if (Build.VERSION.SDK_INT > 24) {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX")
                    } else {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
                    }).format(current)
                    val timeZoneRaw = when (Build.VERSION.SDK_INT > 24) {
                        true -> (SimpleDateFormat("XXX"))
                        false -> (SimpleDateFormat("Z"))
                    }.format(current)
                    // "Z" stands for UTC
                    if (timeZoneRaw != "Z") {
                        // Drops the sign. For example "+05:30" becomes "05:30", giving hour "05"
                        // and minutes "30", which yields 5.5. "-03:00" yields 3.0, which is
                        // negated to -3.0 below.
                        val strTimeZone = timeZoneRaw.substring(1)
                        val timeZoneStringHour = when (Build.VERSION.SDK_INT) {
                            in 0..24 -> strTimeZone.substring(0, 2)
                            else -> strTimeZone.substringBefore(":")
                        }
                        val timeZoneStringMinutes = when (Build.VERSION.SDK_INT) {
                            in 0..24 -> strTimeZone.substring(2, 4)
                            else -> strTimeZone.substringAfter(":")
                        }
                        // Only 30 and 45 minute offsets add a fraction; any other minute value is
                        // dropped, so a whole-hour zone stays a whole number.
                        timeZone = timeZoneStringMinutes.let { strTimeZone ->
                            when (strTimeZone) {
                                "30" -> timeZoneStringHour.toFloat() + 0.5f
                                "45" -> timeZoneStringHour.toFloat() + 0.75f
                                else -> timeZoneStringHour.toFloat()
                            }
                        }
                        if (timeZoneRaw.substring(0, 1) == "-") {
                            timeZone = -timeZone
                        }
                    }

                    // The request is turned into a map so the shared client fields can be added
                    // before serialising to JSON.
                    val requestBody = gsonInstance.toJson(
                        Network.toMutableMap(request).also {
                            it["Identifier"] = Network.RESELLER
                            it["InstanceId"] = Tracker.getClientAccountId()
                            it["Language"] = Localization.language
                            it["PlatformType"] = PlatformType.MOBILE
                            it["StringOutputType"] = StringOutputType.CREOLE
                            it["OutputType"] = StringOutputType.CREOLE
                            it["ISODate"] = currentDevice
                            it["TimeZone"] = timeZone
                            // Keeps a PageOutputType the request already carries and only adds
                            // JSON as the default.
                            if (!it.containsKey("PageOutputType")) {
                                it["PageOutputType"] = PageOutputType.JSON
                            }
                        }
                    )
                    // method is fixed to "POST" above, so only the first branch builds the request
                    // here.
                    val uploadRequest: (Request.Builder) -> Request.Builder = when (method) {
                        "POST" -> { builder ->
                            builder.post(requestBody.toRequestBody("application/json".toMediaType()))
                        }
                        "PUT" -> { builder ->
                            builder.put(requestBody.toRequestBody("application/json".toMediaType()))
                        }
                        else -> { builder -> builder.method(method, null) }
                    }

                    var body = "{}"
                    var responseCode: Int? = null
                    // Counts the empty replies retried so far. The pause is attempt*100+100 ms,
                    // that is 100, 200 and so on up to 600 ms. After the sixth empty reply the
                    // loop breaks and "{}" is parsed.
                    var attempt = 0
                    // an empty answer is retried up to five times with a growing pause
                    while (true) {
                        // Both headers and the shared PersitentFiles.downloadHeaders switch
                        // between the bearer token and the x-saalgroup-token header, so they stay
                        // in step.
                        val token = Domain.session?.Token
                        if (token != null) {
                            headers["authorization"] = "Bearer $token"
                            PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                            headers.remove("x-saalgroup-token")
                        } else {
                            headers.remove("authorization")
                            PersitentFiles.downloadHeaders.remove("authorization")
                            if (Network.token != "") {
                                headers["x-saalgroup-token"] = Network.token
                                PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                            }
                        }
                        // execute() blocks, so it runs on the IO dispatcher. A new OkHttpClient is
                        // built for each attempt.
                        withContext(Dispatchers.IO) {
                            val builder = uploadRequest(Request.Builder().url(url))
                            headers.forEach { (name, value) -> builder.header(name, value) }
                            OkHttpClient().newCall(builder.build()).execute().use { httpResponse ->
                                responseCode = httpResponse.code
                                // A missing body is treated like an empty JSON object, which
                                // triggers the retry below.
                                body = httpResponse.body?.string() ?: "{}"
                            }
                        }
                        if (body == "{}") {
                            delay(attempt * 100L + 100L)
                            if (body == "{}" && attempt < 5) {
                                attempt++
                                continue
                            }
                        }
                        break
                    }

                    // The body is parsed twice: as a raw JsonObject to read "S", "Message" and
                    // "OrderImages", and as the typed response kept in result for the caller.
                    val jsonObject: JsonObject = Gson().fromJson(body, JsonObject::class.java)
                    result = gsonInstance.fromJson(body, UploadFinishedResponse::class.java)
                    if (jsonObject.has("S")) {
                        // first throws when "S" matches no ResponseStatus value; the outer catch
                        // then turns that into a failure.
                        val status = jsonObject.get("S")?.asInt.let { status ->
                            enumValues<ResponseStatus>().first {
                                it.value == status
                            }
                        }
                        if (status !in ignoredStatuses) {
                            when (status) {
                                ResponseStatus.WAITING_FOR_IMAGES -> {
                                    // Images still awaited by the server are handed to
                                    // Checkout.uploadImages, with the order images only if the
                                    // body contains them.
                                    Domain.instance?.context?.let { context ->
                                        val orderImages = if (jsonObject.has("OrderImages")) {
                                            gsonInstance.fromJson(
                                                body,
                                                GetOrderImagesResponse::class.java
                                            )
                                        } else {
                                            null
                                        }
                                        Checkout.uploadImages(context, orderImages)
                                    }
                                }

                                ResponseStatus.TOKEN_INVALID,
                                ResponseStatus.TOKEN_EXPIRED -> {
                                    Domain.instance?.context?.let { context ->
                                        var onRefreshToken = true
                                        // Polls every 100 ms until the newToken callback clears
                                        // the flag, so this call waits for the refresh before the
                                        // repeat.
                                        Domain.newToken(context) {
                                            onRefreshToken = false
                                        }
                                        while (onRefreshToken) {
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

                                    // Strips the base URL for the current Network.mode plus "/"
                                    // and keeps the first path segment. For example
                                    // "<base>/Gallery/UploadFinished" gives "Gallery".
                                    Domain.instance?.context?.let { context ->
                                        val api = url.replace(
                                            SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/",
                                            ""
                                        ).split("/").first()
                                        val message = if (jsonObject.has("Message")) {
                                            jsonObject.get("Message")?.asString
                                        } else {
                                            null
                                        }
                                        // The error form gets the server status, optional message
                                        // and a copy of the request's code, URL, JSON body, method
                                        // and headers.
                                        ErrorForm(
                                            context,
                                            status.value,
                                            message,
                                            AccountActionInfoService(
                                                HttpStatus = responseCode,
                                                Url = url,
                                                Body = mapOf(
                                                    "JsonString" to requestBody
                                                ),
                                                Method = method,
                                                Headers = headers.toMap()
                                            ),
                                            api
                                        )
                                    }
                                }

                                else -> {
                                }
                            }
                        }
                    }
                    // True makes the outer loop call again. For PROJECT_LOCKED the repeat follows
                    // with no pause, so a lasting lock keeps the worker calling.
                    return jsonObject.has("S") && jsonObject.get("S")?.asInt in setOf(
                        ResponseStatus.PROJECT_LOCKED.value,
                        ResponseStatus.TOKEN_INVALID.value,
                        ResponseStatus.TOKEN_EXPIRED.value
                    )
                }
                // The loop body is empty because callAPI does all the work and only says whether
                // to repeat.
                try {
                    while (callAPI()) {
                    }
                } finally {
                    // Runs even when callAPI throws, so the orientation lock is not left held. It
                    // needs the domain context to still be an Activity.
                    lockId?.let {
                        (Domain.instance?.context as? Activity)?.let { context ->
                            Global.releaseLockScreenOrientation(context, it)
                        }
                    }
                }
                result
            } else {
                null
            }) ?: Gallery.apiGalleryImageUploadFinishedPOST(request)

            // The preferences file is named after the package, so other parts of the app that read
            // "uploadProgress" share this counter.
            val prefs = context.getSharedPreferences(
                context.packageName, Context.MODE_PRIVATE
            )
            when (response.S) {
                GalleryResponseStatus.ALREADY_PROCESSED, GalleryResponseStatus.OK -> {
                    // Read, increment and write are separate steps, so workers finishing at the
                    // same time can each write the same value.
                    var progress = prefs.getInt("uploadProgress", 0)
                    progress++
                    prefs.edit {
                        putInt("uploadProgress", progress)
                        apply()
                    }
                }
                else -> {
                    return Result.failure()
                }
            }


        } catch (e: Throwable) {
            // Any throwable, including network and parsing errors, is printed and reported as a
            // failure without retry.
            println(e)
            return Result.failure()
        }
        return Result.success()
    }
}
