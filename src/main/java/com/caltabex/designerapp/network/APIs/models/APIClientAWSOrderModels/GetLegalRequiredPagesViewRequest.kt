/*
 * Describes the request for the legal-required pages view; every field is nullable and defaults to
 * null, so callers set only what they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Being a data class, equality and copy() cover all nine fields.
 */
data class GetLegalRequiredPagesViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null
)
