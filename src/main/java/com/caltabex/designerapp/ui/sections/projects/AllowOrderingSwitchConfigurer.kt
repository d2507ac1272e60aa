/*
 * Fills a switch block from the entity's allowOrdering field and routes toggles to
 * AllowOrderingListener, which updates the share.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareSwitchBlock

internal class AllowOrderingSwitchConfigurer(
    private val entity: ProjectShareEntity,
    private val share: ProjectShare
) : (ProjectShareSwitchBlock) -> Unit {
    override fun invoke(block: ProjectShareSwitchBlock) {
        // Needs a non-null allowOrdering; its text sets the label and its value sets the initial
        // state.
        block.model = ProjectShareSwitchBlock.Model(
            label = entity.allowOrdering!!.text,
            value = entity.allowOrdering!!.value,
            onUpdate = AllowOrderingListener(share, entity)
        )
    }
}
