/*
 * Carries the outcome of creating a payment: a status and message, the next action with its info
 * as text or object, a fallback URL, page title, menu, lock view and payment details.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so any field may be left unset.
 */
data class CreatePaymentResponse(

    var Message: String? = null,
    var S: ResponseStatus? = null,

    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,

    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem> ?= null,
    var LockView: LinkItemConfirm? = null,
    var PaymentInfo: PaymentInformation? = null
)
