/*
 * Holds a reply with a status, messages, the next action with its info and a fallback URL, plus a
 * page title, menu, lock view, content groups and next state.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so callers must null-check each field before use; MainMenu and
 * Content count in equals only by reference.
 */
data class CollectionCreateOrderProjectsResponse(
    var Message : String? = null,
    var S : ResponseStatus? = null,
    var MessageToCustomer : String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,

    var PageTitle : String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView : LinkItemConfirm? = null,
    var Content : Array<CheckoutGroupContent>? = null,

    var NextState : NextState? = null
)
