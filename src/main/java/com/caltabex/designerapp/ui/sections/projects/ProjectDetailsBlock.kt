/*
 * Styles the given block with ProjectDetailsFlexStyle first, then renders ProjectDetailsChildren
 * into it with the stored context and entity.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.UIBlock

/**
 * Main block that contains the elements of this section
 */
internal class ProjectDetailsBlock(private val context: Context, private val entity: ProjectEntity) : (UIBlock) -> Unit {
    override fun invoke(ctx: UIBlock) {
        ctx.style(ProjectDetailsFlexStyle)
        (ctx).renderChildren(ProjectDetailsChildren(context, entity))
    }
}
