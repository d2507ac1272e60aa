/*
 * Adds a modified-on entry and then a created-on row, each only when the entity has that date; if
 * both are null, the block gets no children.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.UIBlock

internal class ProjectDatesChildren(private val entity: ProjectEntity) : ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        entity.modifiedOn?.let {
            block.UIBlock(ProjectDetailsKeyValueBlock(it))
        }
        entity.createdOn?.let {
            block.UIBlock(CreatedOnRow(it))
        }
    }
}
