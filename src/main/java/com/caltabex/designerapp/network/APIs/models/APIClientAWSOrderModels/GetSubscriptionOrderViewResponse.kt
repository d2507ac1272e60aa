/*
 * Holds the reply to a subscription order view request: messages, the next action to take, page
 * title, menu, lock view, buttons, checkout content and the subscription order id, each nullable
 * with a null default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Content uses the same CheckoutGroupContent array type as the request, and since MainMenu and
 * Content are Arrays, the generated equals compares them by reference.
 */
data class GetSubscriptionOrderViewResponse(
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
    var BackButton: LinkItem? = null,
    var ApplyButton: LinkItem? = null,
    var SubscriptionOrderId: String? = null
)
