/*
 * Holds the fields of a language settings view request, each optional and null until assigned.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Content is an Array, so the generated equals and hashCode treat it by reference, not by element.
 */
data class GetLanguageSettingViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Content: Array<CheckoutGroupContent>? = null
)
