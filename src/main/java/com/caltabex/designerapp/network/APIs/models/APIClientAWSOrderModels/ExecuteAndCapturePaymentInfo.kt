/*
 * Holds the details of an executed payment: amounts, fee and exchange rate as nullable Floats,
 * currencies and codes as Strings, every field defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExecuteAndCapturePaymentInfo(
        var amount: Float? = null,
        var currency: String? = null,
        var exchangerate: Float? = null,
        var fee: Float? = null,
        var identifier: String? = null,
        var receiveAmount: Float? = null,
        var receiveCurrency: String? = null,
        var transactioncode: String? = null
)
