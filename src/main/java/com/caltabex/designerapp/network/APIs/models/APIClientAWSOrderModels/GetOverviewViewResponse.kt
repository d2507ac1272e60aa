/*
 * Carries the reply for an order overview screen: status, messages, the next action and its info,
 * page title, menu, lock view, content groups, refresh button and email-changed texts.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable with a null default, so any field left unset stays null and callers
 * must check it before use.
 */
data class GetOverviewViewResponse(
    var Message: String? = null ,
	var S:ResponseStatus?=null,

     var  MessageToCustomer: String? = null,
     var  NextActionType: ActionType? = null,
   var   NextActionTypeInfo: String? = null,
   var   NextActionTypeInfoObject:ResponseActionTypeInfo ? =null,
   var   FallbackTargetUrl: String ? =null,
   var   PageTitle: String ? = null,
   var   MainMenu: Array<MenuItem> ? =null,
   var   LockView:LinkItemConfirm?=null,
   var   Content: Array<CheckoutGroupContent> ? = null,
   var   RefreshButton:LinkItem?=null,
   var   EmailChangedHeader: String?=null,
   var   EmailChangedInfo: String?=null,
   var   EmailChangedOk: String?=null,
)
