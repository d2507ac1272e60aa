/*
 * Click handler that passes the whole project entity to ProjectsInteractor.editProject, with no
 * key check.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.clean.models.projects.ProjectEntity

class EditProjectAction(private val entity: ProjectEntity) : () -> Unit {
    override fun invoke() {
        ProjectsInteractor.editProject(entity)
    }
}
