/*
 * Declares a mutable holder of seventeen properties, each nullable with a null default, so an
 * instance can be built with no arguments and every field must be null-checked before use.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * As a data class, its generated equals and hashCode compare the three Array properties by
 * reference, not by their element contents.
 */
data class SignUpResponse(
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
	var SignUpInformation: String? = null,
	var WaitingForVerify: Boolean? = null,
	var AccountCreated: Boolean? = null,
	var VerificationTitle: String? = null,
	var ContentVerification: Array<CheckoutGroup>? = null
)
