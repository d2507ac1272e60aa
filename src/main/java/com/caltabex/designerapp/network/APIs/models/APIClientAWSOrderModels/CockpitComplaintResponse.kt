/*
 * Carries a complaint response: status and messages, the next action with its details, fallback
 * URL, page title, menu, lock view, content groups, back button and order id.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Any field may be null, so callers check each before use; the MainMenu and Content arrays make
 * equality reference-based.
 */
data class CockpitComplaintResponse(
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
    var BackButton: LinkItem? = null,
    var OrderId: String? = null,
)
