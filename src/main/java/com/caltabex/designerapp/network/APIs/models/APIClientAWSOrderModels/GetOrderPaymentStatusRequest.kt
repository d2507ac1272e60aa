/*
 * Holds one nullable order id string, left null by the no-argument constructor.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetOrderPaymentStatusRequest(
    var OrderId: String? = null,
)
