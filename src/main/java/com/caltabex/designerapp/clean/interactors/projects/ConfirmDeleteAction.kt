/*
 * Shows a confirmation popup before a project is deleted. The decline button runs PopupBackAction
 * to go back. The accept button runs DeleteProjectAction with the same entity and onUpdate
 * callback.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.models.projects.Confirm
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup

class ConfirmDeleteAction(
        private val confirm: Confirm,
        private val entity: ProjectEntity,
        private val onUpdate: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // If Domain has no instance or context, no popup opens and the click does nothing.
        Domain.instance?.context?.let {
            Popup(it, Alert(it, AlertItem(it, null, confirm.question),
                    null,
                    listOf(
                            AlertButton(it, confirm.labelDecline, PopupBackAction),
                            AlertButton(it, confirm.labelAccept,
                                    DeleteProjectAction(entity, onUpdate))
                    )
            )).open()
        }
    }
}
