/*
 * Holds one set of bleed, border, image-adjustment, orientation and placement values, where every
 * property is nullable and defaults to null, so an instance can be built from any subset of
 * fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property; because
 * all of them are var, changing one after storing the instance in a hash-based collection changes
 * its hashCode.
 */
data class BleedData(
    var ArticleID: String? = null,
    var BleedLeftRight: Float? = null,
    var BleedTopBottom: Float? = null,
    var BorderLeftRight: Float? = null,
    var BorderMode: BorderMode? = null,
    var BorderTopBottom: Float? = null,
    var Brightness: Float? = null,
    var ColorizeAmount: Float? = null,
    var ColorizeColor: Float? = null,
    var ColorMatrixFilterSet: Boolean? = null,
    var Contrast: Float? = null,
    var FormatType: FormatType? = null,
    var Height: Float? = null,
    var Hue: Float? = null,
    var Image: Rectangle? = null,
    var ImageOrientation: ImageOrientation? = null,
    var IndividualBackSidePrintMode: IndividualBackSidePrintMode? = null,
    var MirrorHorizontal: Boolean? = null,
    var MirrorVertical: Boolean? = null,
    var ModifiedOn: String? = null,
    var NoBleed: Boolean? = null,
    var Quality: Float? = null,
    var Rotated: Boolean? = null,
    var Rotation: Float? = null,
    var Saturation: Float? = null,
    var ScaleX: Float? = null,
    var ScaleY: Float? = null,
    var Stage: Rectangle? = null,
    var Width: Float? = null
)
