/*
 * Plain data holder for a response: a status and messages, a next-action hint with optional info,
 * a fallback URL, page title, menu, content groups, a lock view and four link buttons.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties are nullable vars defaulting to null, so any field not set stays null; the
 * MainMenu and Content arrays are compared by reference in equals and hashCode.
 */
data class GetEditUserFromUserManagementViewResponse(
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
    var CancelButton: LinkItem? = null,
    var ApplyButton: LinkItem? = null,
    var DeleteButton: LinkItem? = null
)
