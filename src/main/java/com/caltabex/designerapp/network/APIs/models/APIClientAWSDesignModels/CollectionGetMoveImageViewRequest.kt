/*
 * Describes a request to move the images named in ImageIds between collections, sending the
 * client's date, time zone, platform, token and language with the start, current and destination
 * collection ids.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties are nullable with null defaults, so callers set only the ones a request needs.
 */
data class CollectionGetMoveImageViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Language: String? = null,
    var ImageIds: Array<String>? = null,
    var StartCollectionId: String? = null,
    var CurrentCollectionId: String? = null,
    var DestinationCollectionId: String? = null
)
