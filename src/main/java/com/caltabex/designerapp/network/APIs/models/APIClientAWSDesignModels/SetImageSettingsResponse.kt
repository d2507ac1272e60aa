/*
 * Holds the reply to an image-settings update: status, messages, a suggested next action with
 * details, a fallback URL, page title, menu and lock view.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so a no-argument instance is all nulls; MainMenu is an Array,
 * so generated equals compares it by reference.
 */
data class SetImageSettingsResponse (

	var Message: String? = null,
	var S: ResponseStatus? = null,
	var MessageToCustomer: String? = null,
	var NextActionType: ActionType? = null,
	var NextActionTypeInfo: String? = null,
	var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
	var FallbackTargetUrl: String? = null,
	var PageTitle: String? = null,
	var MainMenu: Array<MenuItem>? = null,
	var LockView: LinkItemConfirm? = null

)
