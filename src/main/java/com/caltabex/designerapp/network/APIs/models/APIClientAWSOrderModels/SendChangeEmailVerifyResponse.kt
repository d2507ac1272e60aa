/*
 * Holds the reply to a change-email verification send: status and messages, an optional next
 * action with its info, page items such as title, menu, lock view, content and refresh button, and
 * whether verification is still awaited.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var defaulting to null, so absent fields stay null.
 */
data class SendChangeEmailVerifyResponse(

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
