/*
 * Fills a share-price block from the selling price pair, mapping its key to the label and its
 * value to the price, and shows any null part as an empty string.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.designerapp.ui.sections.projects.components.ProjectSharePriceBlock

internal class SellingPriceBlock(private val sellingPrice: KeyValue) : ((ProjectSharePriceBlock) -> Unit) {
    override fun invoke(priceBlock: ProjectSharePriceBlock) {
        priceBlock.apply {
            label = sellingPrice.key ?: ""
            price = sellingPrice.value ?: ""
        }
    }
}
