/*
 * Renders a label block showing the entity's shareAdditionalLabel, with no edit handling and no
 * visibility check.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareLabelBlock
import com.caltabex.uiblocks.UIBlock

fun UIBlock.ShareAdditionalLabelBlock(entity: ProjectShareEntity) {
    ProjectShareLabelBlock {
        label = entity.shareAdditionalLabel
    }
}
