/*
 * Fills a block with three children in this order: an empty subsection header, a vertical scroll
 * area set up by VerticalScrollConfig with the context and entity, and a system navigation guard.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectSubsectionHeader
import com.caltabex.uiblocks.UIBlock

internal class ProjectDetailsChildren(private val context: Context, private val entity: ProjectEntity) : (UIBlock) -> Unit {
    override fun invoke(ctx: UIBlock) {
        ctx.ProjectSubsectionHeader(EmptyProjectSubsectionHeader)
        ctx.VerticalScrollBlock(VerticalScrollConfig(context, entity))
        ctx.SystemNavGuard(SystemNavGuardConfig)
    }
}
