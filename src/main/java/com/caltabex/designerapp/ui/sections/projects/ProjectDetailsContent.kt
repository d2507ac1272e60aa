package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.UIBlock

/**
 * Content of the layout that render the block with the elements
 */
internal class ProjectDetailsContent(private val details: ProjectDetails, private val context: Context, private val entity: ProjectEntity) : (UIBlock) -> Unit {
    override fun invoke(ctx: UIBlock) {
        // Creates a child block for the section and passes that block to details through
        // setContent.
        details.content = (ctx).UIBlock(ProjectDetailsBlock(context, entity))
    }
}
