/*
 * Carries the fields of a request for a collection view; each is mutable and nullable, with null
 * as the default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Equality, hashCode and copy come from all twelve constructor properties.
 */
data class GetCollectionViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Hash: String? = null,
    var CollectionId: String? = null,
    var Code: Int? = null
)
