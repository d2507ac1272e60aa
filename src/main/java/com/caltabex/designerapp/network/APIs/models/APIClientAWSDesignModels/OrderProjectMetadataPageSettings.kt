/*
 * Groups page settings as seven nullable vars defaulting to null, with data-class equality and
 * copying.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class OrderProjectMetadataPageSettings(
    var AspectRatio: Float? = null,
    var BackgroundColor: Int? = null,
    var BorderThickness: Float? = null,
    var Gap: Float? = null,
    var Padding: Float? = null,
    var Radius: Float? = null,
    var Shadow: Boolean? = null
)
