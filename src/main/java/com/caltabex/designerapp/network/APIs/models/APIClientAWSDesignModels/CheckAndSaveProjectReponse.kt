/*
 * Carries a check-and-save project result: a status, messages, a next action with optional
 * details, and page data such as menu and order images.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Arrays make the generated equals and hashCode compare MainMenu and OrderImages by identity, not
 * content.
 */
data class CheckAndSaveProjectReponse(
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
    var OrderImages: Array<OrderImage>? = null,

    )
