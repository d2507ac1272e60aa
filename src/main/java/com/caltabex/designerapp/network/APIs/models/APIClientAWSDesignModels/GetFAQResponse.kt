/*
 * Carries an FAQ reply with a status, messages to the customer, a next action and its details,
 * page layout items and two content groups, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field defaults to null, so the no-argument constructor yields an empty response whose
 * fields are each set separately.
 */
data class GetFAQResponse(
      var Message: String? = null
    , var S: ResponseStatus? = null
    , var MessageToCustomer: String? = null
    , var NextActionType: ActionType? = null
    , var NextActionTypeInfo: String? = null
    , var NextActionTypeInfoObject: ResponseActionTypeInfo? = null
    , var FallbackTargetUrl: String? = null
    , var PageTitle: String? = null
    , var MainMenu: Array<MenuItem>? = null
    , var LockView: LinkItemConfirm? = null
    , var Content: CheckoutGroupContent? = null
    , var ShowAll: CheckoutGroupContent? = null
)
