/*
 * Holds a response made of status, message and next-action fields beside an OnlineOrder item and a
 * session id, all nullable and defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * MainMenu is an array, so the generated equals and hashCode compare it by reference.
 */
data class GetOrdersForProductionForDownloadResponse
    (var Message: String? = null, var S: ResponseStatus? = null, var MessageToCustomer: String? = null,
     var NextActionType: ActionType? = null, var NextActionTypeInfo: String? = null,
     var NextActionTypeInfoObject: ResponseActionTypeInfo? = null, var FallbackTargetUrl: String? = null,
     var PageTitle: String? = null, var MainMenu: Array<MenuItem>? = null, var LockView: LinkItemConfirm? = null,
     var Item: OnlineOrder? = null, var SessionId: String? = null) {

}
