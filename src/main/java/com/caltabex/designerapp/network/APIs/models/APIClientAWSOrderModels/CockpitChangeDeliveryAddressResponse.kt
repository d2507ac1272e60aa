/*
 * Holds the reply to a delivery address change: a status, messages, next-action hints, page
 * navigation items, returned content and the order id.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties default to null, so any field left unset stays null; callers must null-check S
 * and NextActionType before branching on them, and equality compares MainMenu and Content arrays
 * by reference.
 */
data class CockpitChangeDeliveryAddressResponse (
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

        var BackButton: LinkItem? = null,

        var OrderId: String? = null,
        var DoneButton: LinkItem? = null
)
