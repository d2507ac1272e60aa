/*
 * Carries a cockpit list-view reply: status and messages, the next action, page title, menu and
 * navigation links, a lock view and content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field defaults to null, so any part of the reply may be absent.
 */
data class CockpitGetListViewResponse(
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
        var Breadcrumbs: Array<Breadcrumb>? = null,
        var RefreshButton: LinkItem? = null,
) {
}
