/*
 * Holds the reply for a project list screen: a status and messages, an optional next action, the
 * page title, menu, breadcrumbs and buttons, the content groups and a total item count.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so any field may be unset. Because the lists
 * are Array types, the generated equals and hashCode compare them by reference, not by contents.
 */
data class ProjectGetListViewResponse(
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
    var LabelProjects: String? = null,
    var ShoppingCartButton: LinkItem? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var AddButton: LinkItem? = null,
    var Breadcrumbs: Array<Breadcrumb>? = null,
    var TotalItemCount: Int? = null,
    var RefreshButton: LinkItem? = null
)
