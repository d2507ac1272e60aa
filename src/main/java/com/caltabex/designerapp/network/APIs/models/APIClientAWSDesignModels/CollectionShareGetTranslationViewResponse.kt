/*
 * Mutable holder for a reply with a status, messages, a next action and its info, a fallback URL,
 * a page title, a menu, a lock view, content groups and a ShareId, all nullable and null by
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu and Content are arrays, so the generated equals and hashCode compare them by reference,
 * not by their elements.
 */
data class CollectionShareGetTranslationViewResponse (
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
        var ShareId: String? = null
)
