/*
 * Click handler that opens the rename flow for a project by running RenameProjectTask on a
 * background coroutine.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.utils.CoroutinesHelper

class RenameProjectAction(
        private val entity: ProjectEntity
) : () -> Unit {
    override fun invoke() {
        // The key only decides whether the task runs; the task still receives the whole entity.
        entity.key?.let {
            CoroutinesHelper.background {
                RenameProjectTask(entity).run()
            }
        }
    }
}
