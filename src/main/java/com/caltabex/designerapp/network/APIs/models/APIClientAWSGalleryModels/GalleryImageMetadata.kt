/*
 * Holds optional image metadata: a saliency rectangle given by X, Y, height and width, and a
 * barcode string.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class GalleryImageMetadata(
    var SaliencyRegionX: Int? = null,
    var SaliencyRegionY: Int? = null,
    var SaliencyRegionHeight: Int? = null,
    var SaliencyRegionWidth: Int? = null,
    var Barcode: String? = null
)
