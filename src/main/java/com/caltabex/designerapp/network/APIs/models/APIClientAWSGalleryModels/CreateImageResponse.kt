/*
 * Holds the reply to an image-creation request: status, messages, next-action hints, menu and
 * lock-view data, and the created items in Data. Every field is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class CreateImageResponse(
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
	var Data: Array<CreateImageResponseItem>? = null,
	var Header: Array<String>? = null
)
