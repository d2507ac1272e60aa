/*
 * Fills a ProjectShareSwitchBlock from the entity's allowComments text and value, and passes a
 * ProjectShareCommentsToggled so each toggle writes back into the share's model. allowComments
 * must be non-null, or the !! throws.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareSwitchBlock

class ProjectShareCommentsSwitchSetup(
    private val entity: ProjectShareEntity,
    private val share: ProjectShare
) : ((ProjectShareSwitchBlock) -> Unit) {
    override fun invoke(ssb: ProjectShareSwitchBlock) {
        ssb.model =
            ProjectShareSwitchBlock.Model(
                entity.allowComments!!.text,
                entity.allowComments!!.value,
                ProjectShareCommentsToggled(share, entity)
            )
    }
}
