/*
 * Groups status, customer message, next-action details, menu, lock view, gallery image data and
 * enhancement flags into one mutable holder, with every property nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Since every property defaults to null, an instance can be built with no arguments; the generated
 * equals and hashCode compare MainMenu and Images by array identity, not by their contents.
 */
data class UploadFinishedResponse(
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
    var Image: GalleryImage? = null,
    var Info: String? = null,
    var Images: Array<GalleryImage>? = null,
    var ShouldBeEnhanced: Boolean? = null,
    var Enhanced: Boolean? = null,
    var GalleryImageId: String? = null)
