/*
 * Sends JSON requests to the app's backend services and turns the replies into typed objects, once
 * a network connection is known to exist. fetch first waits in waitForNetwork, which can show an
 * offline screen and hold there until a retry check succeeds. It then locks screen orientation,
 * builds the body from the caller's object plus fixed fields, and resends replies that come back
 * empty. The reply's S status decides the next step: token renewal through Domain.newToken, image
 * upload, an error form, or another pass of the whole request. Shared state is mode, RESELLER,
 * token, the retries counter and the auth headers copied into PersitentFiles.downloadHeaders.
 */
package com.caltabex.designerapp.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.APP_MODE
import com.caltabex.designerapp.network.APIs.API_ROUTES
import com.caltabex.designerapp.network.APIs.DEFAULT_HEADERS
import com.caltabex.designerapp.network.APIs.SERVICE_BASE_URLS
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.ui.blocks.error.ErrorForm
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.ui.sections.offline.Offline
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object Network {

    val defaultMode = APP_MODE.PRODUCTION
    /**
     * Selects which base URL buildAPIUrl and the error-form endpoint parsing use, by its
     * toString() key into SERVICE_BASE_URLS.
     */
    var mode = defaultMode
    private var reseller: String? = null
    /**
     * Reads fall back to DesignerApp.CLIENT_RESELLER_ID until a value is set; fetch sends it as
     * the Identifier field of every request body.
     */
    var RESELLER:String
        get() = reseller ?: DesignerApp.CLIENT_RESELLER_ID
        set(value){
            this.reseller = value
        }
    /**
     * Sent as the x-saalgroup-token header only when there is no session token; while it is empty,
     * neither header is added.
     */
    var token = ""

    /**
     * Returns at once when Domain has no instance or context; otherwise it suspends, checking
     * every 100 ms, until newToken calls its callback.
     */
    suspend fun waitForNewXSaalToken() {
        Domain.instance?.context?.let {
            var waiting = true
            Domain.newToken(it) {
                waiting = false
            }
            while(waiting){
                delay(100)
            }
        }
    }

    /**
     * Copies each non-null property of source into a new map by reflection, so a caller's request
     * object can be merged with fixed fields. A null source gives an empty map. Any throwable ends
     * the copy quietly, leaving whatever was copied so far.
     */
    fun toMutableMap(source: Any?): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            try{
                if(source != null) {
                    source::class.memberProperties.associate { it.name to it }.forEach {
                        (it.value.getter.call(source))?.let { propertyValue ->
                            this[it.key] = propertyValue
                        }
                    }
                }
            }catch(ex: Throwable){}
        }
    }

    fun buildAPIUrl(api: String, endpoint: String): String{
        // The result is base URL + API route + endpoint, joined with no separator added, so the
        // route and endpoint must carry their own slashes.
        return "${SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[mode.toString()]}${API_ROUTES[api]}${endpoint}"
    }

    suspend inline fun <reified responseEntityClass : Any> fetch(url: String, method: String = "GET", body: Any? = null, customResponseStatusHandling: List<ResponseStatus>): responseEntityClass? {

        var kotlinObject: responseEntityClass? = null
        // Suspends here, possibly behind the offline screen, before any lock is taken or anything
        // is sent.
        waitForNetwork()
        // The lock UUID is kept so the finally block below can release this exact lock, even when
        // the request throws.
        val disableOrientationChangeLockUUID = (Domain.instance?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        // Repeats the request while the project is locked or the token had to be renewed
        try {
        requestLoop@ do {
            val gson: Gson = Gson()
            // Rebuilt from DEFAULT_HEADERS on each outer pass, so auth headers from an earlier
            // pass do not carry over.
            var headers = DEFAULT_HEADERS.toMutableMap()
            // Both values are computed on every pass, so a resend after a locked project or a
            // token renewal carries a fresh time.
            val date: String = (if(Build.VERSION.SDK_INT>24) SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time) else SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)) // current time
            val gmt: String = (if(Build.VERSION.SDK_INT>24) SimpleDateFormat("XXX").format(Calendar.getInstance().time) else SimpleDateFormat("Z").format(Calendar.getInstance().time)) // GMT offset
            // Turns the offset text into hours as a float. On SDK 24 and below the text looks like
            // "+0530" and is read by position: "+0530" gives 5 + 0.5 = 5.5. Above 24 it looks like
            // "-03:45" and is split at the colon, giving -(3 + 0.75) = -3.75, or it is "Z", which
            // gives 0. Minutes other than 30 or 45 are dropped.
            val gmtToInt: Float = if(Build.VERSION.SDK_INT<=24) {
                val sign = gmt.substring(0, 1)
                val hoursMinutes = gmt.substring(1)
                val hours = hoursMinutes.substring(0, 2)
                val minutes = hoursMinutes.substring(2, 4)
                (when (minutes) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }) * (if (sign == "-") -1 else 1)
            }else if(gmt=="Z")0f else {
                val sign = gmt.substring(0,1)
                val hoursMinutes = gmt.substring(1)
                val hours = hoursMinutes.substringBefore(":")
                val minutes = hoursMinutes.substringAfter(":")
                (when (minutes) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }) * (if (sign == "-") -1 else 1)
            }
            // These fixed fields overwrite any property of the same name in body. PageOutputType
            // is the only one the caller's value can keep.
            val request = toMutableMap(body).apply {
                this["Identifier"] = RESELLER
                this["InstanceId"] = Tracker.getClientAccountId()
                this["Language"] = Localization.language
                this["PlatformType"] = PlatformType.MOBILE
                this["StringOutputType"] = StringOutputType.CREOLE
                this["OutputType"] = StringOutputType.CREOLE
                this["ISODate"] = date
                this["TimeZone"] = gmtToInt
                if(!this.containsKey("PageOutputType")){
                    this["PageOutputType"] = PageOutputType.JSON
                }
            }
            var requestJson = gson.toJson(request)

            // POST and PUT write the JSON as the body. Any other method sends headers only, and
            // requestJson is then used only in the error form.
            var conn: (HttpURLConnection) -> Unit = when {
                method == "POST" -> { connection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(requestJson.toByteArray()) }
                }
                method == "PUT" -> { connection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(requestJson.toByteArray()) }
                }
                else -> { connection ->
                    connection.requestMethod = method
                }
            }

            val maxRetryAttempts = 5 // An empty response is retried up to 5 times.
            // repeat starts at 5 and is checked after each empty reply, so up to 6 sends happen.
            // The waits between them grow by 100 ms: 100, 200, 300, 400, 500, then 600 ms after
            // the last one.
            var repeat = maxRetryAttempts
            var txt = "{}"
            // Keeps the HTTP status of the latest send for the error form. It stays null only if
            // no connection produced a status.
            var failedResponseCode: Int? = null
            do {
                // Auth headers are set on every attempt, so a token renewed between passes is used
                // on the next send. A session token takes priority as a Bearer header and removes
                // the x-saalgroup-token header. The same headers go into
                // PersitentFiles.downloadHeaders for downloads made elsewhere.
                Domain.session?.Token?.let { sessionToken ->
                    headers["authorization"] = "Bearer " + sessionToken
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer " + sessionToken
                    headers.remove("x-saalgroup-token")
                    true
                } ?: run {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (token != "") {
                        headers["x-saalgroup-token"] =  token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] =  token
                    }
                }

                // Runs the blocking connection work on the IO dispatcher. Any exception is
                // swallowed, so txt keeps "{}" and the attempt counts as an empty reply.
                withContext(Dispatchers.IO) {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        headers.forEach { (key, value) -> connection.setRequestProperty(key, value.toString()) }
                        conn(connection)
                        failedResponseCode = connection.responseCode
                        // errorStream is read first, so error replies with a JSON body are parsed
                        // here just like successful ones.
                        txt = (connection.errorStream ?: connection.inputStream).bufferedReader().use { it.readText() }
                    } catch (e: Exception) {
                    } finally {
                        connection.disconnect()
                    }
                }
                if(txt == "{}") delay(100+((maxRetryAttempts-repeat)*100).toLong())
            }while (txt == "{}" && repeat-- > 0)

            val netData = Gson().fromJson<JsonObject>(txt, JsonObject::class.java)
            // The typed object is built from every reply, whatever its status, so the caller gets
            // it even when a handler below also runs.
            kotlinObject = gson.fromJson(txt, responseEntityClass::class.java)
            if(netData.has("S")){//Status code provided
                // Matches the numeric S field against the ResponseStatus values to pick a handler.
                val status: ResponseStatus = ResponseStatus.values().first { it.value == netData.get("S")?.asInt }

                // Statuses the caller lists skip the handlers below and do not repeat the outer
                // loop.
                if(!customResponseStatusHandling.contains(status)) {
                    when (status) {
                        // Polls every 100 ms until newToken calls back. The outer loop then
                        // resends with the renewed headers. Without a context, no renewal happens,
                        // and the loop ends.
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.instance?.context?.let { ctx ->
                                var renewalInProgress = true
                                Domain.newToken(ctx) {
                                    renewalInProgress = false
                                }
                                while (renewalInProgress) {
                                    delay(100)
                                }
                            }
                        }
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            Domain.instance?.context?.let { activity ->
                                Checkout.uploadImages(
                                    activity,
                                    if(netData.has("OrderImages"))
                                        gson.fromJson(txt, GetOrderImagesResponse::class.java)
                                    else
                                        null
                                )
                            }
                            // Leaves the outer loop directly, skipping its condition, and the
                            // parsed reply is returned as-is.
                            break@requestLoop
                        }
                        // Each of these statuses opens an ErrorForm. None of them repeats the
                        // outer loop, so the parsed reply is still returned afterwards.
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
                            // The endpoint shown is the first path segment after the base URL: for
                            // a url of base + "/Design/GetPage", the component is "Design".
                            Domain.instance?.context?.let { activity ->
                                url.replace("${SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[mode.toString()]}/", "")
                                    .split("/")
                                    .first()
                                    .let { component ->
                                        ErrorForm(
                                            context = activity,
                                            errorCode = status.value,
                                            errorMessage = if (netData.has("Message")) netData["Message"]?.asString else null,
                                            service = AccountActionInfoService(
                                                failedResponseCode,
                                                Url = url,
                                                Method = method,
                                                Body = mapOf("JsonString" to requestJson),
                                                Headers = headers.toMap()
                                            ),
                                            endpoint = component
                                        )
                                    }
                            }
                        }
                        else -> {}
                    }
                }

            }
        } while (
            netData.has("S") &&
            setOf(
                ResponseStatus.PROJECT_LOCKED.value,
                ResponseStatus.TOKEN_INVALID.value,
                ResponseStatus.TOKEN_EXPIRED.value,
            ).contains(netData.get("S")?.asInt) &&
            customResponseStatusHandling.none { it.value == netData.get("S")?.asInt } &&
            (netData.get("S")?.asInt == ResponseStatus.PROJECT_LOCKED.value || Domain.instance?.context != null)
        )
        } finally {
        // Releases the lock only if the context is still an Activity at this point; otherwise the
        // lock stays held.
        disableOrientationChangeLockUUID?.let {
            (Domain.instance?.context as? Activity)?.let { activity ->
                Global.releaseLockScreenOrientation(activity, it)
            }
        }
        }
        // Null only if nothing was parsed; an empty reply after all retries parses "{}" into an
        // object with default fields.
        return kotlinObject

    }

    /**
     * Counts only Wi-Fi or cellular as usable, then also needs isInternetAvailable to succeed. Any
     * other transport, no active network, or no Domain instance gives false.
     */
    fun isNetworkConnected(): Boolean {
        return Domain.instance?.let {
            val connectivityManager = it.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= 23) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    return if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                        isInternetAvailable()
                    }else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                        isInternetAvailable()
                    }else false
                }
                return false
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                return if (networkInfo != null) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        isInternetAvailable()
                    } else networkInfo.type == ConnectivityManager.TYPE_MOBILE && isInternetAvailable()
                } else false
            }
        }?:false
    }

    /**
     * Same transport check as isNetworkConnected, but without the name lookup, so it does no
     * network I/O.
     */
    fun hasTransportMethod(): Boolean {
        return Domain.instance?.let {
            val connectivityManager = it.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= 23) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                }
                return false
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                return (networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE))
            }
        }?:false
    }

    /**
     * Does a DNS lookup, so it blocks the calling thread. Any exception from the lookup gives
     * false.
     */
    private fun isInternetAvailable(): Boolean {
        return try {
            !(InetAddress.getByName("google.com").equals(""))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Shared by every coroutine waiting in waitForNetwork. Each offline screen's callback adds
     * one, and every waiter compares it with its own snapshot.
     */
    @Volatile private var retries = 0

    suspend fun waitForNetwork() {

        // Checks every 16 ms until Domain exists, since the connectivity check and the offline
        // screen both need its context.
        while(Domain.instance == null){
            delay(16)
        }

        if(isNetworkConnected()) return

        // Shows the offline screen until a retry finds the network connected
        val activity = Domain.instance!!.context
        // The snapshot is taken before the screen exists, so only retries requested after this
        // point cause a new check.
        var seenRetries = retries
        // The callback only counts a retry request. Connectivity is checked again only after that,
        // and the offline screen stays up until a check succeeds.
        val offline = Offline(activity) {
            retries++
        }
        // The offline screen is shown on the UI dispatcher while this coroutine keeps polling.
        CoroutinesHelper.ui { waitForNetworkOnline(activity, offline) }
        var networkConnected = false
        // The count is polled every 100 ms, so each retry request triggers exactly one check in
        // every request waiting here (only the last offline screen shown can be tapped).
        while (!networkConnected) {
            delay(100)
            if (seenRetries != retries) {
                seenRetries = retries
                // A failed check leaves the offline screen up and waits for the next retry
                // request.
                networkConnected = isNetworkConnected()
            }
        }
        // Runs only once a check has succeeded, to move the UI away from the offline screen.
        CoroutinesHelper.ui { waitForNetworkNavigation(activity) }
    }

    suspend inline fun <reified responseEntityClass : Any> get(url: String, body: Any?, customResponseStatusHandling: List<ResponseStatus> = listOf()): responseEntityClass? {
        // Passes the URL through unchanged and uses fetch's status handling. An empty
        // customResponseStatusHandling means every status goes to the built-in handlers.
        return fetch(url, "GET", body, customResponseStatusHandling)
    }

    suspend inline fun <reified responseEntityClass : Any> post(url: String, body: Any?, customResponseStatusHandling: List<ResponseStatus> = listOf()): responseEntityClass? {
        return fetch(url, "POST", body, customResponseStatusHandling)
    }

    /**
     * Blocking forms for callers that run their own retry loop: each sends once and gives the HTTP
     * status code and the body text.
     */
    fun post(url: String, body: String, headers: Map<String, String>) = fetchResponse(FetchPostRequestFactory(body), url, headers)

    /**
     * Same blocking single-send form as post, built with a PUT request factory.
     */
    fun put(url: String, body: String, headers: Map<String, String>) = fetchResponse(FetchPutRequestFactory(body), url, headers)

    /**
     * headers is passed both to the request factory and to fetchResponse. method is passed to the
     * factory as given.
     */
    fun request(url: String, method: String, params: Map<String, Any?>, gson: Gson, headers: Map<String, String>) =
        fetchResponse(FetchGetRequestFactory(params, gson, headers, method), url, headers)

}
