/*
 * Holds the reply to a payment save: a status and messages, the next action with its details, and
 * page data such as menus, a lock view, a back button and checkout content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable and defaults to null, so fields absent from a reply stay null;
 * equality compares the two arrays by reference.
 */
data class PaymentSaveResponse(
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
    var RedirectUrl: String? = null,
    var OrderId: String? = null,
    var BackButton: LinkItem? = null,
    var Content: Array<CheckoutGroupContent>? = null
)
