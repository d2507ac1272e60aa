/*
 * Carries one server reply in nullable fields: a status and messages, the next action with its
 * info, a fallback address, and page parts such as menu, lock view and content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field is a nullable var defaulting to null, so readers must handle absent parts.
 */
data class SetProfessionalToAccountResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String ? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String ?=null,
    var PageTitle: String?  = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Content: Array<CheckoutGroupContent>?= null,
    var RefreshButton: LinkItem? = null
)
