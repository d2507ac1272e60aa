/*
 * Holds the caller context and checkout group content for a watermark settings view request.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so an instance can start empty and be
 * filled in later.
 */
data class GetWatermarkSettingsViewRequest(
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
