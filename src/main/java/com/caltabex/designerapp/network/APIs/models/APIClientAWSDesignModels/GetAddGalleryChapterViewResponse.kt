/*
 * Models a response carrying a status, messages, a next action with its info, a fallback url, page
 * title, menu, lock view, content groups and two buttons.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is mutable and may be null, so each needs a null check before use.
 */
data class GetAddGalleryChapterViewResponse(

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
    var ApplyButton: LinkItem?=null,
    var BackButton: LinkItem?=null,

    )
