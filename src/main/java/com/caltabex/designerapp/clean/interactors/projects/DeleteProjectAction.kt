/*
 * Click handler that deletes a project on a background coroutine through DeleteProjectTask.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.utils.CoroutinesHelper

class DeleteProjectAction(
        private val entity: ProjectEntity,
        private val onUpdate: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // A project with a null key is skipped, so nothing is deleted and onUpdate never runs.
        entity.key?.let {
            CoroutinesHelper.background {
                DeleteProjectTask(it, onUpdate).run()
            }
        }
    }
}
