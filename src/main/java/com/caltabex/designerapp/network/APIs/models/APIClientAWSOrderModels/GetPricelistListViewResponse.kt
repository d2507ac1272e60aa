/*
 * Holds one price list list-view reply: status and messages, a next action and its info, page
 * title, main menu, lock view, content groups, buttons and breadcrumbs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable and defaults to null, so absent fields stay null; the generated
 * equals compares the Array properties by reference, not by content.
 */
data class GetPricelistListViewResponse(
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
        var AddButton: LinkItem? = null,
        var Breadcrumbs: Array<Breadcrumb>? = null
)
