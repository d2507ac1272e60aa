/*
 * Carries the fields of a reply to a layout update; every property is mutable, nullable and null
 * unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class UpdateLayoutResponse (
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl:String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
) {

}
