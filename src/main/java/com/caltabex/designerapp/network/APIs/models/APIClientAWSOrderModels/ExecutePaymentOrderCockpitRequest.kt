/*
 * Request data class whose four mutable properties are nullable and default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExecutePaymentOrderCockpitRequest(
    var OrderId: String? = null,
    var PaymentMethodId: String? = null,
    var PaypalPayerId: String? = null,
    var PaypalPaymentId: String? = null,
)
