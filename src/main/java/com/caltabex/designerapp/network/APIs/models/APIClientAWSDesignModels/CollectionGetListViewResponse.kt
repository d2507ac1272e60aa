/*
 * Groups what one collection list view returns: status and messages, the next action to take, page
 * elements such as title, navbar menu and breadcrumbs, and the listed content with its item count.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so a reply that omits a field leaves it null,
 * and each use, including TotalItemCount, needs a null check.
 */
data class CollectionGetListViewResponse(

    //Screen Data
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu:Array<MenuItem>? = null,            //Navbar items

    var LockView: LinkItemConfirm? = null,
    var Content:Array<CheckoutGroupContent>? = null,
    var AddButton: LinkItem ?=null,
    var Breadcrumbs:Array<Breadcrumb>? = null,
    var TotalItemCount: Int? = null,
    var RefreshButton: LinkItem? =null
)
