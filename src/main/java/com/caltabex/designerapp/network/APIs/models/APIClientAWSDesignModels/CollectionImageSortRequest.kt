/*
 * Bundles request metadata (date, time zone, version, instance, platform, token, language) with a
 * collection id, image id and new position index.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so callers set only the fields they need.
 */
data class CollectionImageSortRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,

    var InstanceId: String? = null,

    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,

    var Token: String? = null,

    var Language: String? = null,

    var CollectionId: String? = null,
    var ImageId: String? = null,
    var NewPositionIndex: Int? = null
)
