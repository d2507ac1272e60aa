/*
 * Plain data holder for the share-link reply: status, message, next-action details, page content
 * and the resulting URL.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu and Content are arrays, so the generated equals and hashCode compare them by reference,
 * not by their elements.
 */
data class CollectionShareGetLinkResponse(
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
    var Url: String? = null,
    var CopiedToClipboardMessage: String? = null
)
