/*
 * Holds a user clean-up reply: status, messages, next action, page layout items, and counts of
 * deleted users and tokens.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * All fields default to null, and the generated equals compares the Array fields by reference, not
 * by content.
 */
data class UserCleanUpResponse(

	var Message: String? = null,
	var S: ResponseStatus? = null,
	var MessageToCustomer: String? = null,
	var NextActionType: ActionType? = null ,
	var NextActionTypeInfo: String? = null,
	var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
	var FallbackTargetUrl: String? = null,
	var PageTitle: String? = null,
	var MainMenu: Array<MenuItem>? = null,
	var LockView: LinkItemConfirm? = null,
	var Content: Array<CheckoutGroupContent>? = null,
	var RefreshButton: LinkItem? = null,

	var UserDeleted: Int? = null,
	var TokenDeleted: Int? = null,

    )
