/*
 * Mutable data class for the reply to an image upload; every property is nullable and defaults to
 * null, so an instance can be built with no arguments.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Both Images and each entry in it may be null, so readers must check the array and every element.
 */
data class UploadProjectImagesResponse (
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

    var Images: Array<ProjectImageUploadData?>? = null
)
