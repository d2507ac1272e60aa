/*
 * Adds the share section's children to a block in a fixed order: basic label, comments switch,
 * password switch with its input, then watermark switch. Each child appears only when its name is
 * in visibleFields. The switches and the input also need their entity field to be non-null.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareInputBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareLabelBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareSwitchBlock
import com.caltabex.uiblocks.UIBlock

internal class ShareChildrenConfigurer(
    private val entity: ProjectShareEntity,
    private val share: ProjectShare
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Only the visibleFields entry decides whether the label appears.
        if (entity.visibleFields.contains("shareBasicLabel")) {
            block.ProjectShareLabelBlock(ProjectShareLabelSetup(entity))
        }

        if (entity.visibleFields.contains("allowComments")
            && entity.allowComments != null
        ) {
            block.ProjectShareSwitchBlock(ProjectShareCommentsSwitchSetup(entity, share))
        }

        // Example: if visibleFields holds "enablePassword" and "password" and enablePassword.value
        // is false, only the switch is added. If the value is true, the switch and then the input
        // are added.
        if (entity.visibleFields.contains("enablePassword")
            && entity.enablePassword != null
        ) {
            block.ProjectShareSwitchBlock(ProjectSharePasswordSwitchSetup(entity, share))

            // The password input is only shown while password protection is switched on
            if (entity.enablePassword.value
                && entity.visibleFields.contains("password")
                && entity.password != null
            ) {
                block.ProjectShareInputBlock(PasswordInputConfigurer(entity, share))
            }
        }

        if (entity.visibleFields.contains("activateWatermark")
            && entity.activateWatermark != null
        ) {
            block.ProjectShareSwitchBlock(WatermarkSwitchConfigurer(entity, share))
        }
    }
}
