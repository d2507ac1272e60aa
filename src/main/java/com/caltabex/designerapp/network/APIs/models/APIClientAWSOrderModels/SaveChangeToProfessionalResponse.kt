/*
 * Holds a response payload: message and status, a next action with its info, a fallback URL, page
 * title, menu, lock view, content groups, refresh button, and a verification title with
 * verification groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so any value missing from the response stays null and callers
 * must check each one before use.
 */
data class SaveChangeToProfessionalResponse(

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
    var VerificationTitle: String? = null,
    var ContentVerification: Array<CheckoutGroup>? = null
)
