/*
 * Styles a block as the price row and renders the price children into it; the project price
 * arrives as its own pair, while the selling price is read from the entity.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.UIBlock

internal class ProjectPriceRow(private val entity: ProjectEntity, private val projectPrice: KeyValue) : ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        block.apply {
            style(ProjectPriceRowStyle)
            renderChildren(ProjectPriceChildren(entity, projectPrice))
        }
    }
}
