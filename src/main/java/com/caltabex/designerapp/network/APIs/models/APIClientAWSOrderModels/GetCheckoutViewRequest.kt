/*
 * Bundles request data for one call: timestamp and time zone, client and platform details,
 * language, token, output type, an optional payment and subscription order id, and two
 * payment-method flags.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled in later; as a data class, equals, hashCode, copy and toString cover all sixteen
 * properties.
 */
data class GetCheckoutViewRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var ClientInfoType: ClientInfoType? = null,
    var LocalData: LocalData? = null,
    var OutputType: StringOutputType? = null,
    var Payment: ExecuteAndCapturePaymentRequest? = null,
    var SubscriptionOrderId: String? = null,
    var AfterAddingPaymentMethod: Boolean? = null,
    var ShowAllPaymentMethods: Boolean? = null
)
