/*
 * Holds a response status, a message and a customer message, a next action with its info text and
 * info object, a fallback URL, a page title, a main menu and a lock view.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable with a null default, so the class can be built with no arguments.
 */
data class SetBulkOrdererImageQuantityResponse (
    var Message: String? = null,

    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null
)
