/*
 * Holds the fields of an address validation request in one mutable data class; every property is
 * nullable and defaults to null, so callers can set only the values they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Content is an Array, so the generated equals and hashCode compare it by reference, not by its
 * elements.
 */
data class ValidateAddressRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,

    var AddressId: String? = null,
    var ProcessingType: AddressProcessingType? = null,
    var AddressType: AddressType? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ExtendedValidation: Boolean? = null,
    var OutputType: StringOutputType? = null,
    var SaveData: Boolean? = null,
    var UseVerificationVariant: Int? = null,
    var SubscriptionOrderId: String? = null,
)
