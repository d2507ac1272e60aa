/*
 * Carries the fields of a request for a payment method edit view, covering request metadata,
 * client and platform details, checkout content and the chosen payment method.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so callers may set any subset; equality
 * compares Content by array reference, not by its elements.
 */
data class GetPaymentMethodEditViewRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var OutputType: StringOutputType? = null,
    var ReferrerUrl: String? = null,
    var PaymentMethodId: String? = null,
    var IsSubscription: Boolean? = null,
    var FromCheckout: Boolean? = null
)
