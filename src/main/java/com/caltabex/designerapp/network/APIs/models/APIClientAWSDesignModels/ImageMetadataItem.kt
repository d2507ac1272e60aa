/*
 * Describes one metadata entry as nullable label, tooltip and value strings.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ImageMetadataItem(
    var Label: String? = null,
    var Tooltip: String? = null,
    var Value: String? = null
)
