/*
 * Sets a label block's text to the entity's shareCommercialLabel, assigned once when the block is
 * configured.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareLabelBlock

internal class ShareCommercialLabelConfigurer(
    private val entity: ProjectShareEntity
) : (ProjectShareLabelBlock) -> Unit {
    override fun invoke(block: ProjectShareLabelBlock) {
        block.label = entity.shareCommercialLabel
    }
}
