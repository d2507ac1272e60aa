/*
 * Holds the result of an image-removal call: a status and messages, an optional next action with
 * its details, and page content such as title, menu and modules.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties are mutable and default to null, so an empty instance can be built.
 */
data class RemoveImageResponse (
    var Message : String? = null,
    var S  : ResponseStatus? = null,
    var MessageToCustomer : String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Modules: DesignerModules? = null

)
