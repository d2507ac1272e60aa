package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fields default to null, so an empty response is a valid instance. MainMenu is an Array, so
 * the generated equals compares it by reference: two responses with equal menu items in separate
 * arrays are unequal.
 */
data class GetImageEditorViewResponse(

	var Message: String? = null,

	/**
	 * Status of the performed operation
	 */
	var S: ResponseStatus? = null,

	/**
	 * Message displayed to the user
	 */
	var MessageToCustomer: String? = null,

	/**
	 * The next action to perform
	 */
	var NextActionType: ActionType? = null,

	/**
	 * Action info for the executing party
	 */
	var NextActionTypeInfo: String? = null,

	/**
	 * The structured action info of the executing party
	 */
	var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,

	/**
	 * The target URL to load as fallback
	 */
	var FallbackTargetUrl: String? = null,

	/**
	 * The title of the page.
	 */
	var PageTitle: String? = null,

	/**
	 * Array of MenuItem
	 */
	var MainMenu: Array<MenuItem>? = null,

	/**
	 * The button to unlock the view.
	 */
	var LockView: LinkItemConfirm? = null,

	/**
	 * The Apply button.
	 */
	var ApplyButton: LinkItem? = null,

	/**
	 * The Cancel button.
	 */
	var CancelButton: LinkItem? = null,

	/**
	 * The object that contains the image that is being edited and on it's settings.
	 */
	var ImageEditor: ImageEditor? = null
)
