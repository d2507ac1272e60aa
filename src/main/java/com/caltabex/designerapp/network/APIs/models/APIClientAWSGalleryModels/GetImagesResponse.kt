/*
 * Carries a gallery images reply: status and messages, next-action hints, menu and lock view, plus
 * the Data image array, TotalItems and PollTimeMs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Each property is a nullable var defaulting to null.
 */
data class GetImagesResponse(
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
    var TotalItems: Int? = null,
    var PollTimeMs: Int? = null
)
