/*
 * Holds a saliency rectangle as four separately nullable Int values plus an optional barcode
 * string, all defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GalleryImageMetadata(
        var SaliencyRegionX: Int? = null,
        var SaliencyRegionY: Int? = null,
        var SaliencyRegionHeight: Int? = null,
        var SaliencyRegionWidth: Int? = null,
        var Barcode: String? = null
)
