/*
 * Wraps the single order id sent when asking for an order's payment status.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetOrderPaymentStatusOrderCockpitRequest(
    var OrderId: String? = null
)
