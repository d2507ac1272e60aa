/*
 * Holds the reply to a forgot-password submit: status S, messages, next action with its info, page
 * title, menu, content groups, buttons, and the email and verify code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property defaults to null; the generated equals and hashCode compare the Array properties
 * by reference, not by element content.
 */
data class GetForgotPasswordSubmitViewResponse  (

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
		var RefreshButton: LinkItem? = null,
		var EMail: String? = null,
		var VerifyCode: String? = null,
		var BackButton: LinkItem? = null
)
