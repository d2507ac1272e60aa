/*
 * Carries one image line of a bulk order, pairing its bleed data in two shapes with identifiers,
 * quantity, display labels, SVG markup and pixel size. Every field is nullable and defaults to
 * null, so an empty instance can be built.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class BulkOrdererImage (
        var Data: BleedDataOutput? = null,
        var DataExtended: BleedData? = null,
        var DateTimeOriginal: String? = null,
        var Enhance: Boolean? = null,
        var Id: String? = null,
        var ImageId: String? = null,
        var ImageIdClient: String? = null,
        var Name: String? = null,
        var Quantity: Int? = null,
        var QuantityLabel: String? = null,
        var ShowQualityWarning: Boolean? = null,
        var Svg: String? = null,
        var ErrorLabel: String? = null,
        var Width: Int? = null,
        var Height: Int? = null
)
