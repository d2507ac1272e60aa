/*
 * Builds a GET request by appending the body map to the URL as a query string.
 */
package com.caltabex.designerapp.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.google.gson.Gson
import java.net.URLEncoder

internal class FetchGetRequestFactory(val composedBody: Map<String, Any?>,
                                      val gSon: Gson,
                                      val composedHeaders: Map<String, String>,
                                      val method: String) : (String) -> Request {
    /**
     * Each value is converted with toString and URL-encoded as UTF-8, so a null value becomes the
     * text null; keys are inserted as given. For example, q to "a b" and n to 2 on url u give
     * u?q=a+b&n=2, and an empty map leaves a trailing "?".
     */
    override fun invoke(url: String) : Request {
        var completeURI = url + "?"
        var firstIteration = true
        for ((query, value) in composedBody) {
            if (firstIteration) {
                firstIteration = false
            } else {
                completeURI = "$completeURI&"
            }
            completeURI = "$completeURI${query}=${URLEncoder.encode(value.toString(), "UTF-8")}"
        }
        return Fuel.get(completeURI)
    }
}
