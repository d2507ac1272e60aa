/*
 * Styles a block as a project details row and fills it with whichever of the entity's modified and
 * created dates are present.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.UIBlock

internal class ProjectDatesRow(private val entity: ProjectEntity) : ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        block.apply {
            style(ProjectDetailsRowStyle)
            renderChildren(ProjectDatesChildren(entity))
        }
    }
}
