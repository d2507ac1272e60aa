/*
 * Carries the result of generating subscription orders: status, messages, a next action with its
 * details, page and menu data, and the count of orders created.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null; the generated equals and hashCode compare MainMenu by array
 * reference, not contents.
 */
data class SubscriptionGenerateOrdersResponse
(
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
        var OrdersCreated: Int? = null
)
