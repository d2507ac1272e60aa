/*
 * Bundles request fields such as date, time zone, culture, language, platform type, content groups
 * and a temporary id.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property is nullable and defaults to null, so a caller can set any subset.
 */
data class GetSignUpViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null ,
    var Content: Array<CheckoutGroupContent>? = null,
    var TemporaryId: String? = null
)
