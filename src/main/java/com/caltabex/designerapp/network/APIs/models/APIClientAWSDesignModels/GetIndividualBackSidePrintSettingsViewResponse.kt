/*
 * Holds one response whose nullable fields carry a status, messages, a next action with details, a
 * fallback URL, a title, menu items, a lock link, content groups and a save link.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so a no-argument instance is possible; generated equals and
 * hashCode compare the Array fields by reference, not contents.
 */
data class GetIndividualBackSidePrintSettingsViewResponse(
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
        var Content: Array<CheckoutGroupContent>? = null,
        var SaveButton:LinkItem? = null
)
