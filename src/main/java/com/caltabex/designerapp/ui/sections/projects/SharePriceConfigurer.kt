/*
 * Fills a price block with the entity's sharePrice key as the label and its value as the price.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectSharePriceBlock

internal class SharePriceConfigurer(
    private val entity: ProjectShareEntity
) : (ProjectSharePriceBlock) -> Unit {
    override fun invoke(block: ProjectSharePriceBlock) {
        // sharePrice must be non-null; !! throws otherwise.
        block.label = entity.sharePrice!!.key
        block.price = entity.sharePrice!!.value
    }

}
