/*
 * On a comments toggle, replaces share.model with a copy built from the entity captured at
 * construction, setting allowComments.value to newValue; this assignment starts the model setter's
 * load.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity

class ProjectShareCommentsToggled(
    private val share: ProjectShare,
    private val entity: ProjectShareEntity
) : ((Boolean) -> Unit) {
    override fun invoke(newValue: Boolean) {
        share.model = share.model.copy(entity = entity.copy(allowComments = entity.allowComments!!.copy(value = newValue)))
    }
}
