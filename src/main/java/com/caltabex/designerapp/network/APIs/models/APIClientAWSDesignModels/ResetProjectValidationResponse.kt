/*
 * Holds response fields as mutable nullable properties, each null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu is an Array, so the generated equals compares it by reference, not contents.
 */
data class ResetProjectValidationResponse(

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
