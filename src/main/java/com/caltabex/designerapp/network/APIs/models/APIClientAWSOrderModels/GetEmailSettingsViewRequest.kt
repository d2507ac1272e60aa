/*
 * Holds the caller's date, time zone, locale, platform and output preferences, plus checkout group
 * content, for an email settings view request.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetEmailSettingsViewRequest(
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
