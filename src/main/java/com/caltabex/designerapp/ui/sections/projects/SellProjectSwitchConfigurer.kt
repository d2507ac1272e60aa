/*
 * Fills a switch block from the entity's sellProject field and routes toggles to
 * SellProjectListener, which updates the share.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareSwitchBlock

internal class SellProjectSwitchConfigurer(
    private val entity: ProjectShareEntity,
    private val share: ProjectShare
) : (ProjectShareSwitchBlock) -> Unit {
    override fun invoke(block: ProjectShareSwitchBlock) {
        // Needs a non-null sellProject; its text sets the label and its value sets the initial
        // state.
        block.model = ProjectShareSwitchBlock.Model(
            label = entity.sellProject!!.text,
            value = entity.sellProject!!.value,
            onUpdate = SellProjectListener(share, entity)
        )
    }
}
