/*
 * Request parameters for an order's processes; all four are nullable and default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetProcessesByOrderCockpitRequest(
        var Userid: String? = null,
        var Culturespec: String? = null,
        var UseOrigJson: Boolean? = null,
        var Orderid: String? = null
)
