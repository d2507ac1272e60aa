/*
 * Holds the server's reply to an account storage check: shared status, message and navigation
 * fields plus total and used storage in megabytes.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so any field absent from the reply stays null.
 */
data class CheckAccountStorageResponse(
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
    var StorageInMB: Float? = null,
    var UsedSpaceInMB: Float? = null
)
