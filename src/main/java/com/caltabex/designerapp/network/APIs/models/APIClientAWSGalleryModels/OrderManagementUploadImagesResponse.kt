/*
 * Carries the reply to an order image-upload call: status, customer message, next action, page and
 * menu data, and the created images, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Because MainMenu, Content and Images are arrays, the generated equals and hashCode compare them
 * by reference, not by their contents.
 */
data class OrderManagementUploadImagesResponse(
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
		var Images: Array<CreateImageResponseItem>? = null
)
