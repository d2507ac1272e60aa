/*
 * On password text edits, replaces share.model with a copy of the captured entity whose password
 * value is the new string; password must be non-null.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity

class ProjectSharePasswordChanged(
    private val share: ProjectShare,
    private val entity: ProjectShareEntity
) : ((String) -> Unit) {
    override fun invoke(it: String) {
        share.model = share.model.copy(entity = entity.copy(password = entity.password!!.copy(value = it)))
    }
}
