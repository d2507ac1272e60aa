/*
 * Holds the fields of a server reply, all nullable and null by default: a status and messages, the
 * next action with its details, a fallback URL, and page data such as title, menu, lock view and
 * content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu and Content are arrays, so the generated equals and hashCode compare them by identity,
 * not by contents.
 */
data class CollectionShareActivateResponse  (
        // response information and control parameters
        var Message:String? = null,
        var S: ResponseStatus? = null,
        var MessageToCustomer:String? = null,
        var NextActionType: ActionType? = null,
        var NextActionTypeInfo: String? = null,
        var NextActionTypeInfoObject:ResponseActionTypeInfo? = null,
        var FallbackTargetUrl:String? = null,
        // page title
        var PageTitle: String? = null,
        // main menu of the application
        var MainMenu: Array<MenuItem>? = null,
        var LockView: LinkItemConfirm? = null,
        var Content: Array<CheckoutGroupContent>? = null
)
