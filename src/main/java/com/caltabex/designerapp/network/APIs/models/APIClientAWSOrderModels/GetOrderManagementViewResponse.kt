/*
 * Holds the reply for an order's management view: status and messages, the next action with its
 * details and fallback URL, and the page title, menu, lock prompt, checkout content, refresh
 * button and breadcrumbs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetOrderManagementViewResponse(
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
    var Breadcrumbs: Array<Breadcrumb>? = null
)
