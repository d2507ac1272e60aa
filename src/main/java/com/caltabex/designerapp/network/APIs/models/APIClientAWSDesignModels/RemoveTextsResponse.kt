package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fields default to null, so any field left unset stays null and each must be null-checked
 * before use. MainMenu is an array, so data class equality compares it by reference, not by its
 * items.
 */
data class RemoveTextsResponse(
    // Contains the message of the response.
    var Message: String? = null,
    // Contains information about the current status of the request.
    var S: ResponseStatus? = null,
    // Contains the information which should get displayed to the customer.
    var MessageToCustomer: String? = null,
    // Contains the ActionType of the next action.
    var NextActionType: ActionType? = null,
    // Contains some additional data about the next action.
    var NextActionTypeInfo: String? = null,
    // Contains additional information for the NextActionType.
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    // Contains the fallback target url.
    var FallbackTargetUrl: String? = null,
    // Contains the page title.
    var PageTitle: String? = null,
    // Contains the items of the main menu.
    var MainMenu: Array<MenuItem>? = null,
    // Contains the lock view information.
    var LockView: LinkItemConfirm? = null,
    // Contains the designer modules.
    var Modules: DesignerModules? = null
)
