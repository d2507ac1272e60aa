/*
 * Holds the reply to an email change, with a status, messages, the next action to take, page
 * pieces such as menu, content groups and buttons, and a flag for waiting on verification.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so a no-argument constructor exists; the generated equals
 * compares the Array properties by reference, not by content.
 */
data class ChangeEmailResponse (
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
        var WaitingForVerify: Boolean? = null,
        var BackButton: LinkItem? = null,
        var ApplyButton: LinkItem? = null
)
