/*
 * Holds the parameters of a request for a query-based view of images; every field is nullable and
 * defaults to null, so a caller sets only what it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the two Array fields by reference, not by contents.
 */
data class GetImagesViewByQueryRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var FilterSpecificProperties: Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType: PageOutputType? = null,
    var PlatformType: PlatformType? = null,
    var ProjectKey: String? = null,
    var Properties: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var GalleryImageIds: Array<String>? = null,
    var CollectionIds: Array<String>? = null,
    var Count: Int? = null,
    var Offset: Int? = null,
    var Polling: Boolean? = null,
    var LastResponseTime: Int? = null,
    var ChapterId: String? = null,
    var ShowChapters: Boolean? = null
)
