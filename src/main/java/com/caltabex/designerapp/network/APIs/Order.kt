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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiHealthGetOrderStatisticsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderStatisticsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.HealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.FetchPostRequest
import com.caltabex.designerapp.network.FetchPutRequest
import com.caltabex.designerapp.network.FetchQueryRequest
import com.caltabex.designerapp.network.FetchRequestTask
import com.caltabex.designerapp.network.FetchTokenCallback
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object Order : IAPIClientAWSOrder {

    override suspend fun apiHealthGET(request: Any?): HealthResponse? {
        val service = "ORDER"
        val operation = "/Health"
        var lockedScreenId: UUID? = null
        // Responses with these statuses send the whole request again, with no limit on how many
        // times. Any other status, or no status, ends the loop.
        val status = listOf(ResponseStatus.PROJECT_LOCKED, ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED)
        val url = Network.buildAPIUrl(service, operation)
        val ignoredStatuses = emptyList<ResponseStatus>()
        var method = "GET"
        var result: HealthResponse? = null
        Network.waitForNetwork()
        if (Domain.instance?.context is Activity) {
            val mContext = Domain.instance?.context as Activity
            // Orientation stays locked for the whole call, including retries, so a rotation does
            // not recreate the Activity mid-request.
            lockedScreenId = Global.setLockScreenOrientation(mContext)
        }
        // Each pass rebuilds the headers, parameters and timestamp, so a retry after a token
        // refresh sends fresh values.
        do {
            val gson = Gson()
            val headers: MutableMap<String, String> = DEFAULT_HEADERS.toMutableMap()
            val parmsMap = Network.toMutableMap(request)
            var isoDateString = ""
            // On SDK above 24 the XXX pattern gives offsets like "+05:30" or "Z" for UTC. Older
            // SDKs use Z, which gives "+0530". Both are the device's local time to the minute.
            isoDateString = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }
            var timeZoneString = ""
            timeZoneString = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            var timeZoneFloat = 0F
            // XXX prints a bare "Z" for a zero offset, which has no sign or digits to split, so it
            // maps straight to 0.
            if (Build.VERSION.SDK_INT > 24 && timeZoneString == "Z") {
                timeZoneFloat = 0F
            } else {
                var tempStr = timeZoneString.substring(1) // remove sign
                var withoutMinutesString = ""
                var minutesString = ""
                if (Build.VERSION.SDK_INT <= 24) {
                    withoutMinutesString = tempStr.substring(0, 2)
                    minutesString = tempStr.substring(2, 4)
                } else {
                    withoutMinutesString = tempStr.substringBefore(":")
                    minutesString = tempStr.substringAfter(":")
                }
                // ha minutesString = 30 vagy 45 akkor ott nem egész timeZone értékek vannak
                timeZoneFloat = if (minutesString == "30") {
                    withoutMinutesString.toFloat() + 0.5F
                } else if (minutesString == "45") {
                    withoutMinutesString.toFloat() + 0.75F
                } else {
                    withoutMinutesString.toFloat()
                }
                // The sign is applied after the fraction is added, so "-03:30" gives -3.5 rather
                // than -2.5.
                if (timeZoneString.substring(0, 1) == "-") {
                    timeZoneFloat *= -1F
                }
            }
            parmsMap["Identifier"] = Network.RESELLER
            parmsMap["InstanceId"] = Tracker.getClientAccountId()
            parmsMap["Language"] = Localization.getLanguage()
            parmsMap["PlatformType"] = PlatformType.MOBILE
            parmsMap["StringOutputType"] = StringOutputType.CREOLE
            parmsMap["OutputType"] = StringOutputType.CREOLE
            parmsMap["ISODate"] = isoDateString
            parmsMap["TimeZone"] = timeZoneFloat
            // A PageOutputType supplied by the caller is kept. All other keys set above overwrite
            // whatever the request carried.
            if (!parmsMap.containsKey("PageOutputType")) {
                parmsMap["PageOutputType"] = PageOutputType.JSON
            }
            val json = gson.toJson(parmsMap)
            val jsonData: String
            val networkFetch = Ref.ObjectRef<Any>()
            // POST and PUT send the JSON body. Any other method sends the map as a query with the
            // headers.
            networkFetch.element = when (method) {
                "POST" -> {
                    jsonData = json
                    FetchPostRequest(jsonData)
                }
                "PUT" -> {
                    jsonData = json
                    FetchPutRequest(jsonData)
                }
                else -> {
                    FetchQueryRequest(parmsMap, gson, headers, method)
                }
            }
            val responseCode = Ref.ObjectRef<Int>()
            val responseData = Ref.ObjectRef<String>()
            // "{}" is both the fallback body and the marker for an empty response in the retry
            // loop below.
            responseData.element = "{}" //default value

            // Retry with a growing delay while the response is still empty
            var attempts = 0
            // Makes at most 6 fetches while the body stays "{}", waiting 100, 200 … 600 ms, or 2.1
            // s in all. The 600 ms wait still happens after the last failed fetch.
            while (true) {
                // The token is read again on every attempt so a newly issued session token is
                // used. When a bearer token exists it replaces x-saalgroup-token. The same header
                // is mirrored into PersitentFiles.downloadHeaders.
                val headerToken = Domain.session?.token
                if (headerToken != null) {
                    headers["authorization"] = "Bearer $headerToken"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $headerToken"
                    headers.remove("x-saalgroup-token")
                } else {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }
                withContext(Dispatchers.IO, FetchRequestTask(networkFetch, url, headers, responseCode, responseData))
                if (responseData.element == "{}") {
                    delay((attempts + 1) * 100L)
                    if (attempts < 5) {
                        attempts++
                        continue
                    }
                }
                break
            }
            //convert raw data to dictionary
            val rootObject = Gson().fromJson<JsonObject>(
                responseData.element, JsonObject::class.java
            )

            // Reassigned on every pass, so only the last response is returned.
            result = gson.fromJson(responseData.element, HealthResponse::class.java)

            //STATUS
            if (rootObject.has("S")) {
                val statusCode = rootObject.get("S")?.asInt
                // An S value that matches no ResponseStatus makes first throw
                // NoSuchElementException.
                val statusObject = ResponseStatus.values().first {
                    it.value == statusCode
                }
                if (!ignoredStatuses.contains(statusObject)) {
                    when (statusObject) {
                        ResponseStatus.ERROR, ResponseStatus.INVALID_REQUEST, ResponseStatus.ACCOUNT_ID_INVALID, ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID, ResponseStatus.PROJECT_KEY_INVALID, ResponseStatus.NO_PERMISSION, ResponseStatus.PROJECT_CANNOT_BE_MODIFIED, ResponseStatus.PROJECT_ALREADY_ORDERED, ResponseStatus.SUB_PROJECTS_MISSING, ResponseStatus.ARTICLE_INVALID, ResponseStatus.NO_PROJECT_KEY, ResponseStatus.PROJECT_NOT_FOUND, ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA, ResponseStatus.PAGE_NOT_FOUND,ResponseStatus.IMAGE_NOT_FOUND, ResponseStatus.INVALID_PROJECT_SETTINGS, ResponseStatus.INVALID_ARTICLE_ID, ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID, ResponseStatus.INVALID_COVER_ARTICLE_ID, ResponseStatus.INVALID_CLIENT_RESELLER, ResponseStatus.INVALID_COUNTRY_ID, ResponseStatus.NONMATCHING_RESELLER_ID, ResponseStatus.ACTION_INVALID, ResponseStatus.INVALID_MIME_TYPE -> {
                            if (Domain.instance?.context is Context) {
                                val context = Domain.instance?.context
                                if (context != null) {
                                    val serviceBaseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                    val baseUrl = serviceBaseUrls[Network.mode.toString()]
                                    // Strips the base URL for the current Network.mode and keeps
                                    // the first path segment as the operation name shown in the
                                    // error form.
                                    val operationName = url.replace("$baseUrl/", "").split("/").first()
                                    ErrorForm(
                                        context,
                                        statusObject.value,
                                        rootObject.get("Message")?.asString,
                                        AccountActionInfoService(
                                            responseCode.element,
                                            null,
                                            url,
                                            null,
                                            method,
                                            headers.toMap(),
                                            mapOf("JsonString" to json),
                                        ),
                                        operationName
                                    )
                                }
                            }
                        }

                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            if (Domain.instance?.context is Context) {
                                val context = Domain.instance?.context
                                if (context != null) {
                                    var getOrderImagesResponse: GetOrderImagesResponse? = null
                                    if (rootObject.has("OrderImages")) {
                                        getOrderImagesResponse = gson.fromJson(responseData.element, GetOrderImagesResponse::class.java)
                                    }
                                    Checkout.uploadImages(context, getOrderImagesResponse)
                                }
                            }
                        }

                        // Suspends in 100 ms steps until FetchTokenCallback clears islock. Then,
                        // because both token statuses are in status, the request is rebuilt with
                        // the new token.
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            if(Domain.instance?.context is Context){
                                val context = Domain.instance?.context
                                if(context != null){
                                    val islock = Ref.BooleanRef()
                                    islock.element = true
                                    Domain.newToken(context, FetchTokenCallback(islock))
                                    while(islock.element){
                                        delay(100)
                                    }
                                }
                            }
                        }

                        else -> Unit
                    }
                }
                if (status.contains(statusObject)) {
                    continue
                }
                break
            } else {
                break
            }
        } while (true)
        // The lock is only released if it was taken and the context is still an Activity;
        // otherwise it stays held.
        if (lockedScreenId != null) {
            if (Domain.instance?.context is Activity) {
                val mContext = Domain.instance?.context as Activity
                Global.releaseLockScreenOrientation(mContext, lockedScreenId)
            }
        }
        return result
    }


    override suspend fun apiHealthGetOrderStatisticsGET(request: ApiHealthGetOrderStatisticsRequest): GetOrderStatisticsResponse? {
        TODO("not implemented")
    }

}
