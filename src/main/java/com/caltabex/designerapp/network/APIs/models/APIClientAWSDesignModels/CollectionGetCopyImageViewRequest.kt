/*
 * Carries a request's data: shared fields such as Token, Language, PlatformType and TimeZone, plus
 * a list of ImageIds and three collection identifiers, all mutable and nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so a caller sets only what it needs; equals and hashCode
 * compare ImageIds by array reference, not content.
 */
data class CollectionGetCopyImageViewRequest(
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
