/*
 * Holds the reply to that request: a status S, message texts, the next action with its info, and
 * menu and lock-view data. All properties are nullable and default to null, so absent fields stay
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu is an Array, so data-class equality compares it by reference.
 */
data class MoveOrCopyBulkOrdererImagesResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null)
