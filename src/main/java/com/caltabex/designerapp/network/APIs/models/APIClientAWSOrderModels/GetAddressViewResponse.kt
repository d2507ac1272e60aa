/*
 * Carries the result of an address view call: status and messages, a next action with its info, a
 * fallback URL, page title and menu, checkout content, and cancel, delete and save buttons.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Each property is nullable and defaults to null, so absent fields stay null; because MainMenu and
 * Content are arrays, data-class equals and hashCode treat them by reference.
 */
data class GetAddressViewResponse(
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
        var CancelButton: LinkItem? = null,
        var Content: Array<CheckoutGroupContent>? = null,
        var DeleteButton: LinkItem? = null,
        var SaveButton: LinkItem? = null,
        var Title: String? = null
)
