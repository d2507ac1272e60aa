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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetCheckoutViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCheckoutRequest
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

object Order: IAPIClientAWSOrder
{
	override suspend fun apiShoppingCartValidateCheckoutPOST(request: ValidateCheckoutRequest): GetCheckoutViewResponse?
	{
		val baseUrl = "ORDER"
		val action = "/Shoppingcart/ValidateCheckout"
		val method = "POST"
		
		val networkUrl = Network.buildAPIUrl(baseUrl, action)
		val statusses: List<ResponseStatus> = emptyList()
		
		Network.waitForNetwork()
		
		val activity = Domain.getInstance()?.context as? Activity
		val lockUUID = activity?.let { Global.setLockScreenOrientation(it) }
		
		var returnModel: GetCheckoutViewResponse? = null
		
		// repeated from here when the status asks for it, keeping the screen lock
		while (true) {
			//creating Json String
			val gson = Gson()
			
			val requestHeaders = DEFAULT_HEADERS.toMutableMap()
			
			// Android N and older use the "Z" pattern and newer versions use "XXX", so the offset
			// is parsed two ways below.
			val dateFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
				"yyyy-MM-dd'T'HH:mmXXX"
			} else {
				"yyyy-MM-dd'T'HH:mmZ"
			}
			val stringDate = SimpleDateFormat(dateFormat).format(Calendar.getInstance().time)
			
			val timeZoneFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
				"XXX"
			} else {
				"Z"
			}
			val timeZoneString = SimpleDateFormat(timeZoneFormat).format(Calendar.getInstance().time)
			
			// Hours in decimal form, with minutes of 30 or 45 as .5 and .75 and any other minutes
			// dropped. For example, "+0530" or "+05:30" gives 5.5 and "-03:30" gives -3.5.
			var timeZone: Float = 0f
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
				// A "Z" offset has no colon, so "+0545" gives hour "05" and minute "45", which is
				// 5.75.
				val hourMinute = timeZoneString.substring(1)
				val hour = hourMinute.substring(0, 2)
				var previousMinute = 0f
				val minute = when (hourMinute.substring(2, 4)) {
					"30" -> {
						previousMinute = hour.toFloat()
						previousMinute + 0.5f
					}
					"45" -> {
						previousMinute = hour.toFloat()
						previousMinute + 0.75f
					}
					else -> hour.toFloat()
				}
				
				timeZone = minute
				if (timeZoneString.substring(0, 1) == "-") {
					timeZone = -minute
				}
			} else if (timeZoneString == "Z") {
				timeZone = 0.0f
			} else {
				val hourMinute = timeZoneString.substring(1)
				val hour = hourMinute.substringBefore(":")
				val minute = hourMinute.substringAfter(":")
				val newMinute = when (minute) {
					"30" -> hour.toFloat() + 0.5f
					"45" -> hour.toFloat() + 0.75f
					else -> hour.toFloat()
				}
				
				timeZone = newMinute
				if (timeZoneString.substring(0, 1) == "-") {
					timeZone = -newMinute
				}
			}
			
			// These keys overwrite any of the same name taken from the request. Only
			// PageOutputType keeps a value the request already set.
			val postDataMap = Network.toMutableMap(request)
			
			postDataMap["Identifier"] = Network.RESELLER
			postDataMap["InstanceId"] = Tracker.getClientAccountId()
			postDataMap["Language"] = Localization.getLanguage()
			postDataMap["PlatformType"] = PlatformType.MOBILE
			postDataMap["StringOutputType"] = StringOutputType.CREOLE
			postDataMap["OutputType"] = StringOutputType.CREOLE
			postDataMap["ISODate"] = stringDate
			postDataMap["TimeZone"] = timeZone
			
			if (!postDataMap.containsKey("PageOutputType")) {
				postDataMap["PageOutputType"] = PageOutputType.JSON
			}
			val newModel = postDataMap
			
			//end creating Json String
			val postJsonString = gson.toJson(newModel)
			
			val fetch: (HttpURLConnection) -> Unit
			if (method == "POST") {
				fetch = { connection ->
					connection.requestMethod = "POST"
					connection.doOutput = true
					connection.outputStream.use { it.write(postJsonString.toByteArray()) }
				}
			} else if (method == "PUT") {
				fetch = { connection ->
					connection.requestMethod = "PUT"
					connection.doOutput = true
					connection.outputStream.use { it.write(postJsonString.toByteArray()) }
				}
			} else {
				fetch = { connection ->
					connection.requestMethod = method
				}
			}
			
			var jsonResponse = "{}"
			var code: Int? = null
			
			var attempt = 0
			val maxAttempts = 5
			while (true) {
				// Headers are set again on every attempt, so a token renewed during a repeat is
				// used. A session token takes precedence over Network.token, and the shared
				// download headers are kept in line with it.
				val token = Domain.session?.token
				if (token != null) {
					requestHeaders["authorization"] = "Bearer $token"
					PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
					requestHeaders.remove("x-saalgroup-token")
				} else {
					requestHeaders.remove("authorization")
					PersitentFiles.downloadHeaders.remove("authorization")
					if (Network.token != "") {
						requestHeaders["x-saalgroup-token"] = Network.token
						PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
					}
				}
				
				withContext(Dispatchers.IO) {
					try {
						val connection = URL(networkUrl).openConnection() as HttpURLConnection
						requestHeaders.forEach { (key, value) -> connection.setRequestProperty(key, value) }
						fetch(connection)
						code = connection.responseCode
						// Responses of 400 and above are read from the error stream, so the
						// server's status body still reaches the parsing below. A missing stream
						// leaves "{}".
						val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
						jsonResponse = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
						connection.disconnect()
					} catch (e: IOException) {
						// the response stays "{}", so the request is tried again
					}
				}
				
				//Prevent Infinite loop
				if (jsonResponse == "{}") {
					val timeout = 100L + attempt * 100L
					delay(timeout)
					if (attempt++ < maxAttempts) {
						continue
					}
				}
				break
			}
			
			// The same body is parsed twice: the generic object gives the status and message, and
			// the typed model is what gets returned.
			val jsonDictionary: JsonObject = Gson().fromJson(jsonResponse, JsonObject::class.java)
			returnModel = gson.fromJson(jsonResponse, GetCheckoutViewResponse::class.java)
			
			if (jsonDictionary.has("S")) {
				val sCode: Int? = jsonDictionary.get("S")?.asInt
				// If the "S" value matches no ResponseStatus, first throws NoSuchElementException.
				val statusCode = enumValues<ResponseStatus>().first { it.value == sCode }
				
				// statusses is empty, so every status reaches the when.
				if (!statusses.contains(statusCode)) {
					when (statusCode) {
						ResponseStatus.WAITING_FOR_IMAGES -> {
							val context = Domain.getInstance()?.context
							if (context != null) {
								val model: GetOrderImagesResponse? = if (jsonDictionary.has("OrderImages")) {
									gson.fromJson(jsonResponse, GetOrderImagesResponse::class.java)
								} else null
								Checkout.uploadImages(context, model)
							}
						}
						ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
							val context = Domain.getInstance()?.context
							if (context != null) {
								var new: Boolean = true
								// The callback clears the flag. Until it runs, this loop polls
								// every 100 ms, and then the outer loop repeats with the new
								// token.
								Domain.newToken(context) { new = false }
								// wait until the new token has arrived
								while (new) {
									delay(100L)
								}
							}
						}
						ResponseStatus.ERROR, ResponseStatus.INVALID_REQUEST, ResponseStatus.ACCOUNT_ID_INVALID, ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID, ResponseStatus.PROJECT_KEY_INVALID, ResponseStatus.NO_PERMISSION, ResponseStatus.PROJECT_CANNOT_BE_MODIFIED, ResponseStatus.PROJECT_ALREADY_ORDERED, ResponseStatus.SUB_PROJECTS_MISSING, ResponseStatus.ARTICLE_INVALID, ResponseStatus.NO_PROJECT_KEY, ResponseStatus.PROJECT_NOT_FOUND, ResponseStatus.NO_CLIENT_RESELLER_DATA, ResponseStatus.NO_LAYOUT_DATA, ResponseStatus.PAGE_NOT_FOUND, ResponseStatus.IMAGE_NOT_FOUND, ResponseStatus.INVALID_PROJECT_SETTINGS, ResponseStatus.INVALID_ARTICLE_ID, ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID, ResponseStatus.INVALID_COVER_ARTICLE_ID, ResponseStatus.INVALID_CLIENT_RESELLER, ResponseStatus.INVALID_COUNTRY_ID, ResponseStatus.NONMATCHING_RESELLER_ID, ResponseStatus.ACTION_INVALID, ResponseStatus.INVALID_MIME_TYPE -> {
							val context = Domain.getInstance()?.context
							if (context != null) {
								val accountActionService = AccountActionInfoService(
									errorCode = code,
									url = networkUrl,
									method = method,
									headers = requestHeaders.toMap(),
									postData = mapOf("JsonString" to postJsonString)
								)
								
								val baseUrlFull = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/"
								// The section is the first path segment of networkUrl once the
								// base URL and its slash are removed.
								val errorSection = networkUrl.replace(baseUrlFull, "").split("/").first()
								val message: String? = if (jsonDictionary.has("Message")) jsonDictionary.get("Message")?.asString else null
								ErrorForm(context, statusCode.value, message, accountActionService, errorSection)
							}
						}
						else -> {
						}
					}
				}
				// For these statuses the whole request is built again, including a fresh date and
				// offset, and the screen lock stays held.
				val repeatStatusses: List<ResponseStatus> = listOf(ResponseStatus.PROJECT_LOCKED, ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED)
				if (statusCode in repeatStatusses) {
					continue
				}
			}
			break
		}
		
		// The lock was taken before the loop. The context is read again here because it may differ
		// from the one that took the lock.
		if (lockUUID != null) {
			val lockActivity = Domain.getInstance()?.context as? Activity
			if (lockActivity != null) {
				Global.releaseLockScreenOrientation(lockActivity, lockUUID)
			}
		}
		
		return returnModel
		
	}
}
