/*
 * Carries the inputs for an address view call: shared request fields such as date, time zone,
 * token, language and platform, plus address type and id, checkout content, and output and
 * processing types.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Each property is a nullable var defaulting to null, so a no-argument instance is valid;
 * data-class equality compares the Content array by reference, not by element.
 */
data class GetAddressViewRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var ClientInfo: ShoppingCartClientInfo? = null,
        var Identifier: String? = null,
        var Language: String? = null,
        var PlatformType: PlatformType? = null,
        var Token: String? = null,
        var AddressType: AddressType? = null,
        var AddressId: String? = null,
        var Content: Array<CheckoutGroupContent>? = null,
        var OutputType: StringOutputType? = null,
        var ProcessingType: AddressProcessingType? = null,
        var SubscriptionOrderId: String? = null,
)
