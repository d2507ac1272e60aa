/*
 * Carries the inputs for a page-count view request: date and time-zone context, client identity
 * and version, project key, output type options, and a selection of gallery images.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null, so callers set only the fields they need. TimeZone is a Float,
 * so it can hold a fractional value such as 5.5. GalleryImageIds is an Array, so equals compares
 * it by reference, and copy() shares the same array.
 */
data class GetPageCountViewRequest(

    var ISODate : String? = null,
    var TimeZone : Float? = null,

    var RequestVersion : Int? = null,
    var InstanceId: String? = null,
    var FilterSpecificProperties: Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType : PageOutputType? = null,
    var PlatformType : PlatformType? = null,
    var ProjectKey: String? = null,
    var Properties: String? = null,
    var StringOutputType : StringOutputType? = null,
    var Token: String? = null,
    var Action : ActionType? = null,

    var GalleryImageIds: Array<String>? = null,
    var IncludeUploadingImages: Boolean? = null
)
