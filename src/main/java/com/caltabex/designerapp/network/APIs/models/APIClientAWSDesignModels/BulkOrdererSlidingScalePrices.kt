/*
 * Groups a sliding price scale's labels with its quantity tiers.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals and hashCode compare the Quantities array by identity, not by its elements.
 */
data class BulkOrdererSlidingScalePrices (
        var Label: String? = null,
        var LabelNextPrice: String? = null,
        var Quantities: Array<BulkOrdererSlidingScalePriceQuantity>? = null
)
