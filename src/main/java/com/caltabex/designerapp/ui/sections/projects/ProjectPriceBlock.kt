/*
 * Copies the project price pair into a share-price block, the key as its label and the value as
 * its price, using an empty string wherever either is null.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.designerapp.ui.sections.projects.components.ProjectSharePriceBlock

internal class ProjectPriceBlock(private val projectPrice: KeyValue) : ((ProjectSharePriceBlock) -> Unit) {
    override fun invoke(priceBlock: ProjectSharePriceBlock) {
        priceBlock.apply {
            label = projectPrice.key ?: ""
            price = projectPrice.value ?: ""
        }
    }
}
