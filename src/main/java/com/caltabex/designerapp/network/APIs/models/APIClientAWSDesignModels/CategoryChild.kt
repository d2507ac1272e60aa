/*
 * Holds one category child entry as mutable properties, each nullable and defaulting to null, so
 * callers must null-check every field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Prices and ValidTo are strings, so arithmetic or date comparison needs parsing first; nothing
 * checks that MinimumImageCount is at most MaximumImageCount.
 */
data class CategoryChild(
    var BulkOrdererAvailable: Boolean? = null,
    var BackgroundColor: String? = null,
    var ButtonLabel: String? = null,
    var Description: String? = null,
    var Id: String? = null,
    var Image: String? = null,
    var Name: String? = null,
    var Price: String? = null,
    var PriceFull: String? = null,
    var PriceOriginal: String? = null,
    var PromotionLabel: String? = null,
    var SkipImageSelection: Boolean? = null,
    var Type: CategoryChildType? = null,
    var ValidTo: String? = null,
    var MinimumImageCount: Int? = null,
    var MaximumImageCount: Int? = null,
    var CategoryId: String? = null,
)
