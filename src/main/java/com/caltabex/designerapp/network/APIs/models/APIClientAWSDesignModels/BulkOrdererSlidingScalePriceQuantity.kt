/*
 * Describes one quantity tier of a sliding price scale; all fields may be null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class BulkOrdererSlidingScalePriceQuantity (
        var Label: String? = null,
        var Percentage: Int? = null,
        var Selected: Boolean? = null
)
