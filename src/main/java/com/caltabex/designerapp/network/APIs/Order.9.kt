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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.FetchOther
import com.caltabex.designerapp.network.FetchPost
import com.caltabex.designerapp.network.FetchPut
import com.caltabex.designerapp.network.FetchWithStatus
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.error.ErrorForm
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.Global
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object Order: IAPIClientAWSOrder {

    override suspend fun apiShoppingCartGetAddressViewPOST(request: GetAddressViewRequest): GetAddressViewResponse? {
        val requestType = "/Shoppingcart/GetAddressView"
        val serviceURL = Network.buildAPIUrl("ORDER", requestType)
        // Statuses whose handling is skipped for this request
        val ignoredStatuses = emptyList<ResponseStatus>()
        Network.waitForNetwork()
        val method = "POST"

        val activity = Domain.getInstance()?.context as? Activity
        // Orientation stays locked for the whole request, including repeats and token renewal.
        val lockId = if (activity !== null) Global.setLockScreenOrientation(activity) else null

        var errorsWithFullResponse = setOf(ResponseStatus.PROJECT_LOCKED, ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED)
        var repeat = true
        var response: GetAddressViewResponse? = null
        while (repeat) {
            repeat = false
            val gson = Gson()
            // Headers, date and time zone are rebuilt on every pass of the outer loop, so a
            // repeated request carries the current token and time.
            val headers = DEFAULT_HEADERS.toMutableMap()
            val dateFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX") else
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
            val ISODate = dateFormat.format(Calendar.getInstance().time)
            val hourFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) SimpleDateFormat("XXX") else
                SimpleDateFormat("Z")
            val timeZone = hourFormat.format(Calendar.getInstance().time)
            var TimeZoneValue = 0f
            // For API above N, "XXX" formats UTC as the single letter "Z", which has no digits to
            // parse, so TimeZone stays 0. The "Z" pattern used on N and lower always gives a sign
            // and four digits.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || timeZone != "Z") {
                // For API above N the offset looks like "+05:30", so the hours are cut at the
                // colon. For N and lower it looks like "+0530", so fixed positions are used. Both
                // give "05" and "30", which becomes 5.5.
                val hours = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) timeZone.substring(1, 3) else timeZone.substring(1).substringBefore(":")
                val minutes = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) timeZone.substring(3, 5) else timeZone.substring(1).substringAfter(":")
                TimeZoneValue = when (minutes) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                // The sign is applied last, to the whole value: "-03:30" gives 3.5 and then -3.5.
                // Minutes other than 30 or 45 are dropped.
                var sign = timeZone.substring(0, 1)
                if (sign == "-") TimeZoneValue *= -1
            }
            val extraData = Network.toMutableMap(request)
            extraData["Identifier"] = Network.RESELLER
            extraData["InstanceId"] = Tracker.getClientAccountId()
            extraData["Language"] = Localization.getLanguage()
            extraData["PlatformType"] = PlatformType.MOBILE
            extraData["StringOutputType"] = StringOutputType.CREOLE
            extraData["OutputType"] = StringOutputType.CREOLE
            extraData["ISODate"] = ISODate
            extraData["TimeZone"] = TimeZoneValue
            // A PageOutputType given by the caller is kept. The keys set above always overwrite
            // what the request contained.
            if (!extraData.containsKey("PageOutputType")) extraData["PageOutputType"] = PageOutputType.JSON
            val data = gson.toJson(extraData)
            var task = if (method == "POST")
                FetchPost(data)
            else if (method == "PUT")
                FetchPut(data)
            else FetchOther(extraData, gson, headers, method)

            var data2 = "{}"
            var finalStatusCode: Int? = null
            // Up to six attempts while the response stays empty
            for (x in 0 until 6) {
                val session = Domain.getSession()
                val token = session?.token
                // A session token wins over Network.token, and the other header is removed so only
                // one is sent. Both headers are mirrored into PersitentFiles.downloadHeaders.
                if (token !== null) {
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
                    FetchWithStatus(task, serviceURL, headers) { statusCode, body ->
                        finalStatusCode = statusCode
                        data2 = body
                    }
                }
                // "{}" is both the starting value and the empty-body marker. The delays grow from
                // 100 to 600 ms, and the last one still runs after the sixth attempt, so the worst
                // case adds 2100 ms.
                if (data2 != "{}") break
                delay(100L + (x * 100))
            }
            // If every attempt returned "{}", this parses to an empty object. The result is then a
            // model with only Gson defaults, not null, and there is no "S".
            val jsonObject1 = Gson().fromJson(data2, JsonObject::class.java)
            val response2 = gson.fromJson(data2, GetAddressViewResponse::class.java)
            response = response2
            if (jsonObject1.has("S")) {
                var tmp = jsonObject1.get("S")?.asInt
                // "S" must equal some ResponseStatus value. first throws NoSuchElementException
                // when nothing matches, including when "S" is null.
                val errorCode = ResponseStatus.values().first {
                    it.value == tmp
                }
                if (errorCode !in ignoredStatuses) {
                    when (errorCode) {
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            var orderImagesResponse: GetOrderImagesResponse? = null
                            if (jsonObject1.has("OrderImages")) {
                                orderImagesResponse = gson.fromJson(data2, GetOrderImagesResponse::class.java)
                            }
                            Domain.getInstance()?.context?.let {
                                Checkout.uploadImages(it, orderImagesResponse)
                            }
                        }
                        ResponseStatus.TOKEN_INVALID,
                        ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.getInstance()?.context?.let {
                                var flag = true
                                Domain.newToken(it) {
                                    flag = false
                                }
                                // This polls every 100 ms until the newToken callback runs, with
                                // no timeout. The outer loop then repeats with the renewed session
                                // token.
                                while (flag) delay(100)
                            }
                        }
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
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            Domain.getInstance()?.context?.let {
                                // The base URL for the current Network.mode and its trailing slash
                                // are removed, and the first remaining path segment is kept as the
                                // endpoint name.
                                val endpoint = serviceURL.replace(("${SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()]}/"), "").split("/").first()
                                val errorMessage: String? = if (jsonObject1.has("Message")) jsonObject1.get("Message")?.asString else null
                                // This carries the request JSON under "JsonString", not the
                                // response body.
                                val response2 = AccountActionInfoService(finalStatusCode, null, serviceURL, null, method,
                                    headers.toMap(), mapOf("JsonString" to data)
                                )
                                ErrorForm(it, errorCode.value, errorMessage, response2, endpoint)
                            }
                        }
                        else -> {}
                    }
                }
                // Locked projects and renewed tokens send the request again
                repeat = repeat || errorCode in errorsWithFullResponse
            }
        }

        // The lock is released only if one was taken. The activity is looked up again because the
        // context may have changed during the request.
        if (lockId !== null) {
            val activity = Domain.getInstance()?.context as? Activity
            if (activity !== null) Global.releaseLockScreenOrientation(activity, lockId)
        }
        return response
    }

}
