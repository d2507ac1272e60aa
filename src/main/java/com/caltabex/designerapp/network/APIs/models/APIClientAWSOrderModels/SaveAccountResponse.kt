/*
 * Holds the reply to a save-account request: a status, messages, a next action with its info, page
 * parts such as menu, lock view and buttons, and content plus a separate verification group list.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The generated equals and hashCode compare the Array properties by reference, not by their
 * elements.
 */
data class SaveAccountResponse(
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
        var RefreshButton: LinkItem? = null,
        var VerificationTitle: String? = null,
        var ContentVerification: Array<CheckoutGroup>? = null,
        var BackButton: LinkItem? = null
)
