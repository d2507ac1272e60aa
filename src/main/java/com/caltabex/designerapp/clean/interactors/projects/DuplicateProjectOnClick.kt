/*
 * Click handler that starts duplicateProjectAndUpdate on a background coroutine when the entity
 * has a key; an entity without a key does nothing.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.utils.CoroutinesHelper

internal class DuplicateProjectOnClick(private val entity: ProjectEntity, private val onUpdate: () -> Unit):
    () -> Unit {
    override fun invoke() {
        entity.key?.let { key ->
            CoroutinesHelper.background { duplicateProjectAndUpdate(key, onUpdate) }
        }
    }
}
