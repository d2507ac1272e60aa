/*
 * Holds a response's values, each nullable and null by default, so any value never assigned stays
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equality compares the MainMenu and Pages arrays by reference, not contents.
 */
data class MoveImagesResponse(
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
    var Modules: DesignerModules? = null,
    var Pages: Array<GetPageResponse>? = null
)
