/*
 * Holds a reply to an auto layout activation request: status, messages, the next action, and page
 * data such as title, menu and buttons, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu is an Array, so the generated equals and hashCode compare it by reference, not by
 * contents.
 */
data class ActivateAutoLayoutResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,

    var PageTitle : String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var SwitchAutoLayoutButton: LinkItem? = null

)
