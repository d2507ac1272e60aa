/*
 * Carries the reply to a user management view request: status, messages, next action, menu, lock
 * and content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The generated equals and hashCode compare the array fields by reference, not by their elements.
 */
data class GetUserManagementViewResponse(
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
