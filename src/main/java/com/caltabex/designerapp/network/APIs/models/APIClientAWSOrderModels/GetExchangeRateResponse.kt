/*
 * Returns the exchange rate as a Float together with a success flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetExchangeRateResponse(
    var ExchangeRate: Float? = null,
    var Success: Boolean? = null
)
