/*
 * Fills a ProjectShareSwitchBlock from the entity's enablePassword text and value, and passes a
 * ProjectSharePasswordToggled so each toggle writes back into the share's model. enablePassword
 * must be non-null, or the !! throws.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareSwitchBlock

class ProjectSharePasswordSwitchSetup(
    private val entity: ProjectShareEntity,
    private val share: ProjectShare
) : ((ProjectShareSwitchBlock) -> Unit) {
    override fun invoke(ssb: ProjectShareSwitchBlock) {
        ssb.model =
            ProjectShareSwitchBlock.Model(
                entity.enablePassword!!.text,
                entity.enablePassword!!.value,
                ProjectSharePasswordToggled(share, entity)
            )
    }
}
