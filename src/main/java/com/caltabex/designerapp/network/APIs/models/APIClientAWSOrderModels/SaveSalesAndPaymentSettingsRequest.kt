/*
 * Carries request context (date string, time zone, version, instance, culture, language, platform
 * and output type) together with checkout group content and validation options.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties default to null; generated equals compares Array fields by reference, not by
 * their elements.
 */
data class SaveSalesAndPaymentSettingsRequest(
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
        var ExtendedValidation: Boolean? = null,
        var UseVerificationVariant: Int? = null
)
