/*
 * Holds optional camera and image metadata for a gallery image, plus a nested ProcessingData
 * value; each field defaults to null when not supplied.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Every property is a var, so values can be reassigned after construction; the generated equality
 * covers all seventeen, ProcessingData included.
 */
data class GalleryImageExifData(
    var Aperture: Float? = null,
    var ColorSpace: Int? = null,
    var ExposureTime: Float? = null,
    var FNumber: Float? = null,
    var FocalLength: Float? = null,
    var GpsLat: Float? = null,
    var GpsLon: Float? = null,
    var Iso: Int? = null,
    var LensMake: String? = null,
    var LensModel: String? = null,
    var Make: String? = null,
    var Model: String? = null,
    var ProfileName: String? = null,
    var Size: Int? = null,
    var Software: String? = null,
    var XResolution:Float? =null,
    var ProcessingData:CreateImageRequestItemExtended? = null
)
