/*
 * Plain data holder for response fields, with no logic of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the MainMenu and Content arrays by reference, not
 * element by element.
 */
data class GetAllGalleryTagsResponse(
    var Message:String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer:String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl:String? = null,
    var PageTitle:String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Content: Array<CheckoutGroupContent>? = null,
)
