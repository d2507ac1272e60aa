/*
 * Holds the reply to a shopping cart item update as a mutable data class: status and messages, a
 * suggested next action with its details, a fallback URL, page title, menu items and a lock view.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Data class equality compares MainMenu by array reference, not contents.
 */
data class UpdateShoppingCartItemResponse (
        var Message: String? = null, /** The result message */
        var S: ResponseStatus? = null, /** The response status */
        var MessageToCustomer: String? = null,
        var NextActionType: ActionType? = null,
        var NextActionTypeInfo: String? = null,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
        var FallbackTargetUrl: String? = null,
        var PageTitle: String? = null, /** The title of the page */
        var MainMenu: Array<MenuItem>? = null,
        var LockView: LinkItemConfirm? = null
)
