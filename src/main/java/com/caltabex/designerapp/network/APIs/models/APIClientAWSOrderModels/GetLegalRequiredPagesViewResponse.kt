/*
 * Holds the reply for the legal-required pages view: status, messages, next action, and the page's
 * title, menu, lock view, content and refresh button.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * MainMenu and Content are arrays, so generated equals and hashCode compare them by reference, not
 * contents.
 */
data class GetLegalRequiredPagesViewResponse(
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
