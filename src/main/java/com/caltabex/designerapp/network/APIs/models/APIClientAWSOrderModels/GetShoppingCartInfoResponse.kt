/*
 * Holds a shopping cart info reply with its status, customer message, next-action hints, page
 * title and menu, item count and order status, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * ProjectArticleMapping values are typed Any, so readers must cast each value before using it.
 */
data class GetShoppingCartInfoResponse(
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
	var ItemCount: Int? = null,
	var ProjectArticleMapping: Map<String, Any>? = null,
	var OrderStatus: Int? = null
)

/* GET SHOPPING CART INFO */
