/*
 * Holds one nullable integer payment status, null until it is set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetOrderPaymentStatusOrderCockpitResponse(
    var PaymentStatus: Int? = null
)
