/*
 * Mutable holder for how an image is laid out with bleed: size, rotation, mirroring, quality,
 * background colour, border mode, and two Rectangle regions (Image and Stage). Every property is
 * nullable and defaults to null, so an instance can be built with no arguments and filled in
 * later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The data class equals, hashCode and copy cover all fourteen properties.
 */
data class BleedDataOutput(
    var BackgroundColor: Int? = null,
    var BorderMode: BorderMode? = null,
    var Height: Float? = null,
    var Image: com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.Rectangle? = null,
    var ImageId: String? = null,
    var ImageIdClient: String? = null,
    var MirrorHorizontal: Boolean? = null,
    var MirrorVertical: Boolean? = null,
    var NoBleed: Boolean? = null,
    var Quality: Float? = null,
    var Rotated: Boolean? = null,
    var Rotation: Float? = null,
    var Stage: com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.Rectangle? = null,
    var Width: Float? = null
)
