/*
 * Groups response fields into one mutable value; every property is nullable and defaults to null,
 * so readers must handle absent fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The MainMenu and Content arrays take part in equals by reference, not by their contents.
 */
data class GetSubscriptionUpdatePaymentViewResponse(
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
    var BackButton: LinkItem? = null,
    var ApplyButton: LinkItem? = null
)
