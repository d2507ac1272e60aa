/*
 * Carries the fields of a request for a collection preview view: date and time zone, version,
 * instance and identifier, platform and output type, credentials, language, collection id and
 * code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null, so an empty instance can be created and fields set one by one.
 */
data class GetCollectionPreviewViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Password: String? = null,
    var Hash: String? = null,
    var CollectionId: String? = null,
    var Code: Int? = null
)
