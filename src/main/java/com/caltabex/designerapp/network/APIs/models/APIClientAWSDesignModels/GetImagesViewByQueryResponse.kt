/*
 * Holds one gallery view response: status and messages, a next action with a fallback URL, page
 * title, menu, lock view, a page of images with a total count and chapters, and a poll interval.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so it can be built with no arguments, and the generated equals
 * compares arrays by reference.
 */
data class GetImagesViewByQueryResponse(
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
    var Data: Array<GalleryImage>? = null,
    var PollTimeMs: Int? = null,
    var TotalItems: Int? = null,
    var Chapters: Array<LinkItem>? = null
)
