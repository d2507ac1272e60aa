/*
 * Holds a delivery-time reply: status, message, next-action and menu fields, plus two
 * delivery-time text fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so a field left unset stays null and each must
 * be null-checked before use.
 */
data class GetDeliveryTimeResponse(

    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer :String? = null ,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null ,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,

    var DeliveryTimeInfo1: String? = null,
    var DeliveryTimeInfo2: String? = null
)
