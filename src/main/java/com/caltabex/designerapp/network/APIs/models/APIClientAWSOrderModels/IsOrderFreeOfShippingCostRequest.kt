package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/** Helperclass to check if an order is free of shipping costs */
data class IsOrderFreeOfShippingCostRequest(

        var Order: OnlineOrder? = null,

        var UsedShippingCosts: Float? = null,

        /** To know which Item is used as ShippingItem */
        var UsedShippingIdentifier: String? = null,

        var UsedTotalAmount: Float? = null

)
{

}
