/*
 * Carries a save-account request as one mutable value, holding locale and time details, an address
 * id, content groups and verification flags.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable and defaults to null, so an empty instance is valid and callers fill
 * only the fields they use.
 */
data class SaveAccountRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Culture: String? = null,
        var Identifier: String? = null,
        var Language: String? = null,
        var PlatformType: PlatformType? = null,
        var StringOutputType: StringOutputType? = null,
        var AddressId: String? = null,
        var Content: Array<CheckoutGroupContent>? = null,
        var ExtendedValidation: Boolean? = null,
        var UseVerificationVariant: Int? = null
)
