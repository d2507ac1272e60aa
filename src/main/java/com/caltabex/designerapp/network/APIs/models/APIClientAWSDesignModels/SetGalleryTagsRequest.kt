/*
 * Carries a request that sets tag keys on one image in a collection, along with the client's date,
 * time zone, platform, language and token.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null, so callers can build it empty and fill in only the fields they
 * need.
 */
data class SetGalleryTagsRequest(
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
    var TagKeys: Array<String>? = null,
)
