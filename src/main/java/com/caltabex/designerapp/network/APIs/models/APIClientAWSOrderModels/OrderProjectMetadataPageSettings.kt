/*
 * Groups the optional page appearance values that belong to an order project's metadata.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is mutable and defaults to null, so calling the constructor with no arguments
 * sets no values.
 */
data class OrderProjectMetadataPageSettings(
    var AspectRatio: Float? = null,
    var BackgroundColor: Int? = null,
    var BorderThickness: Float? = null,
    var Gap: Float? = null,
    var Padding: Float? = null,
    var Radius: Float? = null,
    var Shadow: Boolean? = null
)
