/*
 * Opens the rename flow by passing the app context and the entity's key to ProjectsInteractor.
 * Without a Domain context, nothing happens.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.models.projects.ProjectEntity

class RenameProjectTask(
        private val entity: ProjectEntity
) {
    fun run() {
        Domain.instance?.context?.let {
            ProjectsInteractor.navigateToRename(it, entity.key)
        }
    }
}
