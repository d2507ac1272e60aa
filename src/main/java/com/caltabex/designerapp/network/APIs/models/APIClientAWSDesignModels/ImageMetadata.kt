/*
 * Groups ten optional image metadata entries, each an ImageMetadataItem holding its own label,
 * tooltip and value strings.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so an absent entry stays null.
 */
data class ImageMetadata(
    var Aperture: ImageMetadataItem? = null,
    var ColorSpace: ImageMetadataItem? = null,
    var DateTimeOriginal: ImageMetadataItem? = null,
    var Dimensions: ImageMetadataItem? = null,
    var ExposureTime: ImageMetadataItem? = null,
    var FileSize: ImageMetadataItem? = null,
    var FocalLength: ImageMetadataItem? = null,
    var Iso: ImageMetadataItem? = null,
    var Model: ImageMetadataItem? = null,
    var Name: ImageMetadataItem? = null
)
