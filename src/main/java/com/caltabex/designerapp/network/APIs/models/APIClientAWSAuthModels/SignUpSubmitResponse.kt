/*
 * Carries the reply to a sign-up submission; every property is nullable and defaults to null, so
 * fields left unset stay null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Because MainMenu and Content are Arrays, the generated equals and hashCode compare them by
 * reference, not by content.
 */
data class SignUpSubmitResponse(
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
		var RefreshButton: LinkItem? = null
)
