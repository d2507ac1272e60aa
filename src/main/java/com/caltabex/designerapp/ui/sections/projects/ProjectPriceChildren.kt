/*
 * Adds the project price block every time, then a selling price block only when the entity's
 * selling price is not null, so the row always holds one or two price blocks in that order.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectSharePriceBlock
import com.caltabex.uiblocks.UIBlock

internal class ProjectPriceChildren(private val entity: ProjectEntity, private val projectPrice: KeyValue) : ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        block.ProjectSharePriceBlock(ProjectPriceBlock(projectPrice))
        entity.sellingPrice?.let {
            block.ProjectSharePriceBlock(SellingPriceBlock(it))
        }
    }
}
