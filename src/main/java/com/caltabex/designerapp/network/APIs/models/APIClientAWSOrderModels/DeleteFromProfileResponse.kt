/*
 * Holds the reply to a delete-from-profile call: a status, messages, a next action, page content
 * and image data, all of them optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor; the
 * generated equals and hashCode compare the MainMenu and Content arrays by reference, not by their
 * elements.
 */
data class DeleteFromProfileResponse(
        var Message: String? = null ,
        var S: ResponseStatus? = null ,
        var MessageToCustomer: String? = null ,
        var NextActionType: ActionType? = null ,
        var NextActionTypeInfo: String? = null ,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null ,
        var FallbackTargetUrl: String? = null ,
        var PageTitle: String? = null ,
        var MainMenu: Array<MenuItem>? = null ,
        var LockView: LinkItemConfirm? = null ,
        var Content: Array<CheckoutGroupContent>? = null ,
        var RefreshButton: LinkItem? = null ,
        var ProfileImageId: String? = null ,
        var Url: String? = null
)
