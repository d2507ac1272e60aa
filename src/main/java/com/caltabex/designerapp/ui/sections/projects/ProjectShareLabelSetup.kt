/*
 * Sets a ProjectShareLabelBlock's label to shareBasicLabel of the entity given at construction;
 * later model edits reach the label only if invoked again.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareLabelBlock

class ProjectShareLabelSetup(
    private val entity: ProjectShareEntity
) : ((ProjectShareLabelBlock) -> Unit) {
    override fun invoke(slb: ProjectShareLabelBlock) {
        slb.label = entity.shareBasicLabel
    }
}
