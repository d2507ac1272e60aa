/*
 * Carries the reply for a payment method edit view: status and customer messages, the next action,
 * page title, menu, content groups, the back, apply and delete buttons, and redirect and order
 * data.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var defaulting to null; the array properties compare by reference
 * in the generated equals and hashCode.
 */
data class GetPaymentMethodEditViewResponse(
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
    var ApplyButton: LinkItem? = null,
    var DeleteButton: LinkItem? = null,
    var RedirectUrl: String? = null,
    var OrderId: String? = null,
    var LabelPaymentExternal: String? = null,
)
