/*
 * Holds one checkout view reply as a mutable record. It carries status and messages, next and
 * startup actions (each as a string plus an info object), page items such as the menu and the
 * lock, back and buy-now links, checkout groups with sum and summary, order images, payment
 * details and order identifiers. Every field defaults to null, so any field may be absent and must
 * be null-checked before use.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor on the
 * JVM. The generated equals and hashCode compare MainMenu, Groups and OrderImages by array
 * reference, not by their contents.
 */
data class GetCheckoutViewResponse(var Message : String? = null, var S: ResponseStatus? = null,
                                   var MessageToCustomer: String? = null, var NextActionType : ActionType? = null,
                                   var NextActionTypeInfo: String? = null,
                                   var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,
                                   var FallbackTargetUrl : String? = null,
                                   var PageTitle : String? = null, var MainMenu : Array<MenuItem>? = null,
                                   var LockView : LinkItemConfirm? = null,
                                   var BackButton : LinkItem? = null,
                                   var BuyNowButton : LinkItem? = null,
                                   var Groups : Array<CheckoutGroup>? = null,
                                   var LabelTermsAndRights: String? = null, var LocalData : LocalData? = null,
                                   var OrderCompleteText: String? = null, var OrderId: String? = null,
                                   var OrderImages : Array<OrderImage>? = null,
                                   var PaymentInfo: PaymentInformation? = null,
                                   var StartupAction : ActionType? = null, var StartupActionInfo : String? = null,
                                   var StartupActionInfoObject : ResponseActionTypeInfo? = null,
                                   var Sum : CheckoutGroup? = null, var Summary : CheckoutGroup? = null,
                                   var Url : String? = null,
                                   var IsSubscription : Boolean? = null) {


}
