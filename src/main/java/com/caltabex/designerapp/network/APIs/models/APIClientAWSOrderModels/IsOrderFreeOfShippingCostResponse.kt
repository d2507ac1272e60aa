/*
 * Response data that pairs the usual status, message, navigation and menu fields with a Changed
 * flag and a NewShippingCostValue for the order.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable and defaults to null, so an empty instance is valid.
 */
data class IsOrderFreeOfShippingCostResponse(
    var Message:String? = null,
    var S:ResponseStatus? = null ,
    var MessageToCustomer:String? = null ,
    var NextActionType:ActionType? = null ,
    var NextActionTypeInfo:String? = null ,
    var NextActionTypeInfoObject:ResponseActionTypeInfo? = null  ,
    var FallbackTargetUrl:String? = null  ,
    var PageTitle:String? = null ,
    var MainMenu:Array<MenuItem>? = null ,
    var LockView:LinkItemConfirm? = null  ,
    var Changed:Boolean? = null ,
    var NewShippingCostValue:Float? = null
)
