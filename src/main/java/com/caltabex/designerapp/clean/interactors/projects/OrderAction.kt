/*
 * Click handler that runs OrderTask on a background coroutine for the entity's key.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.utils.CoroutinesHelper

class OrderAction(
        private val entity: ProjectEntity
) : () -> Unit {
    override fun invoke() {
        // Entities with a null key are ignored, so no order request starts.
        entity.key?.let {
            CoroutinesHelper.background {
                OrderTask(it).run()
            }
        }
    }
}
