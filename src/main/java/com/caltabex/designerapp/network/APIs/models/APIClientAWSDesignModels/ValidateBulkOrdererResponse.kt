/*
 * Holds the reply to a bulk orderer validation: status, messages, next action details, page title,
 * menu, lock view and the images that failed.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, and equals compares the Array fields by
 * reference, not by content.
 */
data class ValidateBulkOrdererResponse(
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
    var InvalidBulkOrdererImages: Array<BulkOrdererImage>? = null
) {

}
