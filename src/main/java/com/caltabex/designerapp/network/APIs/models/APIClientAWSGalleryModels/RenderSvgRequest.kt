/*
 * Carries the inputs of a request to render SVG markup into an image, along with request metadata
 * and tokens.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * All fields are nullable and default to null, so callers set only the ones they need.
 */
data class RenderSvgRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var ProcessingType: GalleryServiceImageResizeQueueProcessingType? = null,
    var AccessToken: String? = null,
    var SvgData: String? = null,
    var TargetFilename: String? = null,
    var Dpi: Int? = null,
    var Quality: Int? = null,
    var UploadDataToProjectUpload: Boolean? = null,
    var UploadPath: String? = null,
    var Width: Int? = null,
    var Height: Int? = null,
)
