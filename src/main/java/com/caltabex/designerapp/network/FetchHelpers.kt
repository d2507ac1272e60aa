package com.caltabex.designerapp.network

import com.github.kittinunf.fuel.core.Request
import com.google.gson.Gson
import java.net.URLEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Names the request code uses for the request factories and the session-aware fetch.
internal typealias FetchPost = FetchPostRequestFactory
internal typealias FetchPostRequest = FetchPostRequestFactory
internal typealias FetchPut = FetchPutRequestFactory
internal typealias FetchPutRequest = FetchPutRequestFactory
internal typealias FetchOther = FetchGetRequestFactory
internal typealias FetchQueryRequest = FetchGetRequestFactory
internal typealias FetchTokenCallback = FetchWaitFlagReset

internal fun postFetch(jsonBody: String): (String) -> Request = FetchPostRequestFactory(jsonBody)
internal fun putFetch(jsonBody: String): (String) -> Request = FetchPutRequestFactory(jsonBody)
internal fun otherFetch(body: Map<String, Any?>, gson: Gson, headers: Map<String, String>, method: String): (String) -> Request =
    FetchGetRequestFactory(body, gson, headers, method)

/** Sends once, blocking: the HTTP status code and the body ("{}" when there is none). */
internal fun fetchResponse(fetch: (String) -> Request, url: String, headers: Map<String, String>): Pair<Int?, String> {
    val (_, response, result) = fetch(url).header(headers).responseString()
    return response.statusCode to (result.component1() ?: String(response.data)).ifEmpty { "{}" }
}

/** A fetch of the given URL and headers that stores the status code and body in the holders. */
internal typealias FetchFunction = suspend (String, Map<String, String>, Ref.ObjectRef<Int>, Ref.ObjectRef<String>) -> Unit

private fun fetchWith(factory: (String) -> Request): FetchFunction = { url, headers, code, data ->
    fetchAndRefreshSession(Ref.ObjectRef<(String) -> Request>().apply { element = factory }, url, headers, code, data)
}

internal fun fetchPost(jsonBody: String) = fetchWith(FetchPostRequestFactory(jsonBody))
internal fun fetchPut(jsonBody: String) = fetchWith(FetchPutRequestFactory(jsonBody))
internal fun fetchOther(body: Map<String, Any?>, gson: Gson, headers: Map<String, String>, method: String) =
    fetchWith(FetchGetRequestFactory(body, gson, headers, method))

/** Runs the request held in [fetch] (a (String) -> Request) as a withContext block. */
@Suppress("UNCHECKED_CAST")
internal fun FetchRequestTask(fetch: Ref.ObjectRef<Any>, url: String, headers: Map<String, String>,
                              code: Ref.ObjectRef<Int>, data: Ref.ObjectRef<String>): suspend CoroutineScope.() -> Unit = {
    fetchAndRefreshSession(fetch as Ref.ObjectRef<(String) -> Request>, url, headers, code, data)
}

/** Fetches once and hands the status code and body ("{}" when there is none) to [callback]. */
internal suspend fun FetchWithStatus(task: (String) -> Request, url: String, headers: Map<String, String>, callback: (Int?, String) -> Unit) {
    val code = Ref.ObjectRef<Int>()
    val data = Ref.ObjectRef<String>().apply { element = "{}" }
    fetchWith(task)(url, headers, code, data)
    callback(code.element, data.element)
}

/** [url] with the request's fields as its query string, the way GET requests carry them. */
internal fun withQuery(url: String, request: Any?) = Network.toMutableMap(request).entries
    .joinToString("&", "$url?") { "${it.key}=${URLEncoder.encode((it.value as? String) ?: Gson().toJson(it.value).trim('"'), "UTF-8")}" }
