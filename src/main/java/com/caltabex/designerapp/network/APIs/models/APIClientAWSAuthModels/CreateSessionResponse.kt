/*
 * Carries the result of creating a session: status and messages, the next action to take, page
 * title, main menu, lock view and token; each field is a nullable var defaulting to null, so
 * callers must null-check.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class CreateSessionResponse(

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

	var Token: String? = null
)
