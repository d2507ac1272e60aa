/*
 * Holds the fields of a response for a collection image selection view: a status, messages,
 * next-action hints, a fallback URL, a page title and the menu, lock view, content, button and
 * chapter items. Every property is a nullable var that defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Arrays compare by reference in the generated equals and hashCode, so two instances with
 * equal-content arrays are unequal.
 */
data class GetCollectionImageSelectionResponse(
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
    var ApplyButton: LinkItem? = null,
    var BackButton: LinkItem? = null,
    var Chapters: Array<LinkItem>? = null
)
