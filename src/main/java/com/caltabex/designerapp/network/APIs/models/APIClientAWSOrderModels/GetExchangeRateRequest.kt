/*
 * Names the source and target currencies for an exchange rate request.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetExchangeRateRequest(
    var CurrencyFrom: String? = null,
    var CurrencyTo: String? = null
)
