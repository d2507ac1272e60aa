/*
 * Renders ProjectDetailsContent as the children of the given block. It passes along the owning
 * ProjectDetails so that step can store its inner block in content.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.UIBlock

/**
 * Layout of this section
 */
internal class ProjectDetailsLayout(private val details: ProjectDetails, private val context: Context, private val entity: ProjectEntity) : (UIBlock) -> Unit {
    override fun invoke(ctx: UIBlock) {
        (ctx).renderChildren(ProjectDetailsContent(details, context, entity))
    }
}
