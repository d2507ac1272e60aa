/*
 * Holds camera, lens, GPS and processing details for one gallery image as a single record, with
 * the GPS coordinates and resolution stored as Float and an optional nested
 * CreateImageRequestItemExtended.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled in later; the generated equals, hashCode and copy cover all seventeen properties.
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
        var XResolution: Float? = null,
        var ProcessingData: CreateImageRequestItemExtended? = null
)
