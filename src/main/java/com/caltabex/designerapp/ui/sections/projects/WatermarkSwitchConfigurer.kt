/*
 * Fills a switch block from the entity's activateWatermark field and routes toggles to
 * WatermarkToggleListener, which updates the share.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareSwitchBlock

internal class WatermarkSwitchConfigurer(
    private val entity: ProjectShareEntity,
    private val share: ProjectShare
) : (ProjectShareSwitchBlock) -> Unit {
    override fun invoke(block: ProjectShareSwitchBlock) {
        // Needs a non-null activateWatermark, which ShareChildrenConfigurer checks before adding
        // this switch. Its text sets the label and its value sets the state.
        block.model = ProjectShareSwitchBlock.Model(
            label = entity.activateWatermark!!.text,
            value = entity.activateWatermark!!.value,
            onUpdate = WatermarkToggleListener(share, entity)
        )
    }
}
