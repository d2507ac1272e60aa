/*
 * Collects sign-up fields such as culture, language, time zone, platform, content groups, token
 * and a business registration image with its extension; each is nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Equality compares the Content array by reference, not by contents.
 */
data class SignUpRequest constructor(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var Token: String? = null,
    var ShowForwardButton: Boolean? = null,
    var ExtendedValidation: Boolean? = null,
    var UseVerificationVariant: Int? = null,
    var BusinessRegistrationImage: String? = null,
    var BusinessRegistrationExtension: String? = null
)
