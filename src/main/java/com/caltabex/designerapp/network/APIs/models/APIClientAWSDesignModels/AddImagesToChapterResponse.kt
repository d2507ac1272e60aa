/*
 * Mutable record of a response: a status and messages, a next action with its details and fallback
 * URL, plus a page title, a menu, a lock view and content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class AddImagesToChapterResponse(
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
    var Content: Array<CheckoutGroupContent>? = null
)
