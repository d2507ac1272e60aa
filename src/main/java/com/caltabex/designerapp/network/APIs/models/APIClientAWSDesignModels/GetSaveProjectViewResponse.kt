/*
 * Holds the reply for a save-project view: status and messages, the next action and its info, page
 * title, menu, lock confirmation, content groups, and save, cancel and discard buttons.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so an instance can be built with no arguments and unset fields
 * stay null.
 */
data class GetSaveProjectViewResponse(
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
    var SaveButton: LinkItem? = null,
    var CancelButton: LinkItem? = null,
    var DiscardButton: LinkItem? = null
)
