/*
 * Holds the result of a delete-images request. ImageIdsDeleted sits next to status, message,
 * next-action, menu and lock-view fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Every property is nullable with a null default, so a field absent from the data stays null.
 */
data class DeleteImagesResponse(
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
    var Data: String? = null,
    var ImageIdsDeleted: Array<String>? = null
)
