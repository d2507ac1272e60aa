/*
 * Request data class with three nullable string properties, each null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExecutePaypalPaymentRequest(
    var PaypalPayerId: String? = null,
    var PaypalPaymentId: String? = null,
    var PaypalToken: String? = null,
)
