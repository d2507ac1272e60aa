/*
 * Pads the scroll area's content, applies ProjectDetailsContentStyle, then renders
 * ProjectDetailChildren with the context and entity.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.px

internal class VerticalScrollConfig(private val context: Context, private val entity: ProjectEntity) : (VerticalScrollBlock) -> Unit {
    override fun invoke(ctx: VerticalScrollBlock) {
        ctx.setContentPadding(YogaEdge.TOP, 16f.px)
        // The bottom padding is the bottom safe-area inset plus 32f.px, so it grows with that
        // inset.
        ctx.setContentPadding(YogaEdge.BOTTOM, Global.SafeArea.bottom + 32f.px)
        ctx.setContentPadding(YogaEdge.HORIZONTAL, 8f.px)
        ctx.style(ProjectDetailsContentStyle)
        (ctx).renderChildren(ProjectDetailChildren(context, entity))
    }
}
