/*
 * Holds the fields of a payment method status reply, including the payment state, the next action
 * details, a fallback URL, page title and menu data.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null and stays mutable, so fields absent from a reply remain null and
 * callers must check each one before use.
 */
data class GetPaymentMethodStatusResponse(
    var Message  : String?           = null,
    var S : ResponseStatus? = null,
    var MessageToCustomer : String?               = null,
    var NextActionType : ActionType? = null,
    var NextActionTypeInfo : String? = null,
    var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,
    var FallbackTargetUrl : String? = null,
    var PageTitle : String? = null,
    var MainMenu  : Array<MenuItem>? = null,
    var LockView  : LinkItemConfirm? = null,
    var PaymentStatus : PaymentStatusType? = null,
)
