/*
 * Carries a bulk orderer images reply: status, message and navigation fields plus the Images
 * array. Every property is nullable and defaults to null, so any value absent from the reply stays
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the MainMenu and Images arrays by reference, not by
 * their elements, so two responses holding equal contents can compare unequal.
 */
data class GetBulkOrdererImagesResponse(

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
    var Images: Array<BulkOrdererImage>? = null
)
