/*
 * Carries an image-mixing call's outcome: status, messages, next action, fallback URL and page
 * content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null; equality compares the MainMenu array by reference, not by
 * contents.
 */
data class MixImagesResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType : ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo?=null,
    var FallbackTargetUrl: String? = null,

    var PageTitle : String? = null,

    var MainMenu : Array<MenuItem>? = null,

    var LockView : LinkItemConfirm? = null,

    var Modules: DesignerModules? = null
)
