/*
 * Supplies a POST request to the given URL, carrying the fixed JSON body text.
 */
package com.caltabex.designerapp.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request

internal class FetchPostRequestFactory(val jsonBody : String) : (String) -> Request {
    override fun invoke(url: String) = Fuel.post(url).body(jsonBody)
}
