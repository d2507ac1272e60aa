/*
 * Carries a project filter view reply: messages, a next action with its details, fallback URL,
 * page title, menu, lock view and content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null; data class equals compares the array fields by reference, not
 * by contents.
 */
data class ProjectGetFilterViewResponse(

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

	var Content: Array<CheckoutGroupContent>? = null

)
