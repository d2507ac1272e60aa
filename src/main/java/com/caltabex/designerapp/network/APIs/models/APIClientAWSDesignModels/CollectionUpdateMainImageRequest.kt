/*
 * Data carrier for a request that pairs a CollectionId with a MainImageId, alongside shared
 * request fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a mutable nullable defaulting to null, so the no-argument constructor yields
 * an all-null request that can be filled in later.
 */
data class CollectionUpdateMainImageRequest (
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
        var MainImageId: String? = null
)
