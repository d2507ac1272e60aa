/*
 * Holds a contact list view response: status, messages, next action, page title, menu, content
 * groups, buttons and breadcrumbs, all nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The Array fields make the generated equals compare them by reference, not by content.
 */
data class GetContactListViewResponse(
    var Message : String? = null,
    var S : ResponseStatus? = null,
    var MessageToCustomer : String? = null,
    var NextActionType : ActionType? = null,
    var NextActionTypeInfo : String? = null,
    var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,
    var FallbackTargetUrl : String? = null,
    var PageTitle : String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView : LinkItemConfirm? = null,
    var Content : Array<CheckoutGroupContent>? = null,
    var RefreshButton : LinkItem? = null,
    var AddButton : LinkItem? = null,
    var ManageContactGroupButton : LinkItem? = null,
    var Breadcrumbs : Array<Breadcrumb>? = null
)
