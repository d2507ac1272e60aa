/*
 * Holds one reply as nullable vars that default to null, so callers must check each field before
 * use.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Its generated equals and hashCode compare the Array fields by reference, not by content.
 */
data class UndoChangeEmailResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var RefreshButton: LinkItem? = null,
    var WaitingForVerify: Boolean? = null,
)
