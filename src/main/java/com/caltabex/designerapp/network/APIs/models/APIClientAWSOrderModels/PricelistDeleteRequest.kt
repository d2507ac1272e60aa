/*
 * Asks to delete the pricelist named by PricelistId, along with date, time zone, culture, language
 * and platform details for the request.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All fields default to null, so callers set only the ones they need.
 */
data class PricelistDeleteRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var PricelistId: String? = null
)
