/*
 * Renders the share section by handing the block's children to ShareChildrenConfigurer, which
 * decides which label, switches and input appear.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.uiblocks.UIBlock

internal class ShareRenderConfigurer(
    private val entity: ProjectShareEntity,
    private val share: ProjectShare
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.renderChildren(ShareChildrenConfigurer(entity, share))
    }
}
