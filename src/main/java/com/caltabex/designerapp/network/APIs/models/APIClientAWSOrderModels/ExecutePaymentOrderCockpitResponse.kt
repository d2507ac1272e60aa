/*
 * Single nullable flag; defaulting to null keeps "unset" distinct from false.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExecutePaymentOrderCockpitResponse(
    var Successful: Boolean? = null,
)
