/*
 * Holds a status, a customer message, a next action with its info, a fallback URL, a page title, a
 * menu, a lock view, checkout content and a refresh button.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field is nullable and defaults to null.
 */
data class DeleteAddressResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem?>? = null,
    var LockView: LinkItemConfirm? = null,
    var Content: Array<CheckoutGroupContent?>? = null,
    var RefreshButton: LinkItem? = null
)
