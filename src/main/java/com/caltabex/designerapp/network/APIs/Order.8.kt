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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CountItemsInShoppingCartRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CountItemsInShoppingCartResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreateShoppingCartViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.InitializeShoppingCartResponse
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

object Order : IAPIClientAWSOrder {
    override suspend fun apiShoppingCartCreatePOST(request: CreateShoppingCartViewRequest): InitializeShoppingCartResponse {
        TODO("not implemented")
    }

    override suspend fun apiShoppingCartCountItemsInShoppingCartPOST(request: CountItemsInShoppingCartRequest): CountItemsInShoppingCartResponse {
        TODO("not implemented")
    }

    override suspend fun apiPaymentGetOrderPaymentStatusPOST(request: GetOrderPaymentStatusRequest): GetOrderPaymentStatusResponse {
        val url: String = Network.buildAPIUrl("ORDER", "/Payment/GetOrderPaymentStatus")
        // Statuses listed here skip the status handling below
        val ignoredStatuses: List<ResponseStatus> = emptyList()
        val method: String = "POST"

        Network.waitForNetwork()

        // The screen orientation stays locked while the request and any retries run, and is
        // released at the end only if a lock id was obtained.
        val lockId: UUID? = (Domain.getInstance()?.context as? Activity)?.let {
            Global.setLockScreenOrientation(
                it
            )
        }

        var response: GetOrderPaymentStatusResponse
        var loading: Boolean
        do {
            val gson: Gson = Gson()

            // Headers are rebuilt from the defaults on every pass, so a token refreshed in an
            // earlier pass replaces the old one.
            val headers: MutableMap<String, String?> = DEFAULT_HEADERS.toMutableMap()

            // Above N the X pattern gives "+05:30", or "Z" for a zero offset. Below it, Z gives
            // "+0530" and never "Z".
            val isoDate = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }

            val timezoneOffsetString =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    SimpleDateFormat("XXX").format(Calendar.getInstance().time)
                } else {
                    SimpleDateFormat("Z").format(Calendar.getInstance().time)
                }
            // Offset in hours, e.g. "+05:30" or "+0530" becomes 5.5
            val timeZone: Float =
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || (timezoneOffsetString != "Z")) {
                    // The sign is dropped here and applied again at the end.
                    val timeString: String = timezoneOffsetString.substring(1)
                    val hoursString: String =
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) timeString.substring(
                            0, 2
                        ) else timeString.substringBefore(":")
                    val minutesString: String =
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) timeString.substring(
                            2, 4
                        ) else timeString.substringAfter(":")
                    var timezoneValue: Float = 0f
                    // Only 30 and 45 minutes are counted; any other minute value adds nothing.
                    when (minutesString) {
                        "30" -> {
                            timezoneValue += 0.5f
                        }

                        "45" -> {
                            timezoneValue += 0.75f
                        }
                    }
                    timezoneValue += hoursString.toFloat()
                    // "-03:30" gives 3 + 0.5 = 3.5, which becomes -3.5 here.
                    if (timezoneOffsetString.substring(0, 1) == "-") timezoneValue *= -1f
                    timezoneValue
                } else 0f

            val params: MutableMap<String, Any?> = Network.toMutableMap(request)
            // These fields overwrite any request field with the same name.
            params["Identifier"] = Network.RESELLER
            params["InstanceId"] = Tracker.getClientAccountId()
            params["Language"] = Localization.language
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = isoDate
            params["TimeZone"] = timeZone
            // PageOutputType is defaulted only when the request did not set one.
            if (!params.containsKey("PageOutputType")) {
                params["PageOutputType"] = PageOutputType.JSON
            }

            val body: String = gson.toJson(params)

            // The body and fetch options are built once per pass and reused by every empty-answer
            // retry.
            val fetchOptions = when (method) {
                "POST" -> {
                    postFetch(body)
                }

                "PUT" -> {
                    putFetch(body)
                }

                else -> {
                    otherFetch(params, gson, headers, method)
                }
            }

            // "{}" marks an empty answer and is what triggers a retry below.
            var json = "{}"
            var accountId: Int? = null
            var count = 0

            // An empty answer is retried up to five times with a growing delay
            do {
                // A session token takes precedence and is sent as a Bearer authorization header.
                // Without one, the non-empty Network.token is sent as x-saalgroup-token instead.
                // The download headers are kept in step so downloads send the same credentials.
                Domain.getSession()?.token?.let { token ->
                    headers["authorization"] = "Bearer $token"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                    headers.remove("x-saalgroup-token")
                    true
                } ?: run {
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    Network.token.takeIf { it != "" }?.let {
                        headers["x-saalgroup-token"] = it
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = it
                    }
                }

                // The fetch runs on the IO dispatcher; the account id is kept for the error report
                // below.
                withContext(Dispatchers.IO) {
                    val (fetchedAccountId, fetchedJson) = fetchResponse(
                        fetchOptions,
                        url,
                        headers
                    )
                    accountId = fetchedAccountId
                    json = fetchedJson
                }
                // The wait grows by 100 ms per empty answer: 100 ms, then 200 ms, then 300 ms, and
                // so on.
                if (json == "{}") delay(100L + 100L * count)
            } while (json == "{}" && count++ < 5)

            // The answer is read twice, once as raw JSON for the status field "S" and once as the
            // typed response.
            val jsonN: JsonObject = Gson().fromJson(json, JsonObject::class.java)
            response = gson.fromJson(json, GetOrderPaymentStatusResponse::class.java)
            // An answer without "S" skips all status handling and ends the loop.
            if (jsonN.has("S")) {
                val responseStatusInt: Int? = jsonN.get("S")?.asInt
                val responseStatus: ResponseStatus =
                    ResponseStatus.values().first { responseStatusInt != null && it.value == responseStatusInt }

                if (!ignoredStatuses.contains(responseStatus)) {
                    when (responseStatus) {
                        // Images are handed to Checkout for upload, and OrderImages is passed only
                        // when the answer contains it.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            Domain.getInstance()?.context?.let { context ->
                                Checkout.uploadImages(
                                    context,
                                    if (jsonN.has("OrderImages")) {
                                        gson.fromJson(json, GetOrderImagesResponse::class.java)
                                    } else {
                                        null
                                    }
                                )
                            }
                            // This leaves the outer loop at once and returns this response.
                            break
                        }

                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.getInstance()?.context?.let { context ->
                                var isResultLoading = true
                                // The refresh reports completion through a callback, so the
                                // coroutine polls every 100 ms until the flag is cleared.
                                Domain.newToken(context) {
                                    isResultLoading = false
                                }
                                while (isResultLoading) {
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
                            // The error form gets the request details and a feature name. That
                            // name is the first path segment after the service base URL. For
                            // example, base/Payment/GetOrderPaymentStatus gives Payment.
                            Domain.getInstance()?.context?.let { context ->
                                ErrorForm(
                                    context = context,
                                    responseStatus = responseStatus.value,
                                    Message = if (jsonN.has("Message")) jsonN.get("Message")?.asString else null,
                                    service = AccountActionInfoService(
                                        accountId = accountId,
                                        url = url,
                                        method = method,
                                        headers = headers.toMap(),
                                        params = mapOf("JsonString" to body)
                                    ),
                                    featureName = url.replace(
                                        "${SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()]}/",
                                        ""
                                    ).split("/").first()
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }

            // Locked projects and refreshed tokens are requested again
            loading = jsonN.has("S") && setOf(
                ResponseStatus.PROJECT_LOCKED.value,
                ResponseStatus.TOKEN_INVALID.value,
                ResponseStatus.TOKEN_EXPIRED.value
            ).contains(jsonN.get("S")?.asInt)
        } while (loading)

        // The context is read again here, since the activity may have changed during the request.
        if (lockId != null) {
            (Domain.getInstance()?.context as? Activity)?.let {
                Global.releaseLockScreenOrientation(it, lockId)
            }
        }

        // This is the response from the last pass.
        return response
    }
}
