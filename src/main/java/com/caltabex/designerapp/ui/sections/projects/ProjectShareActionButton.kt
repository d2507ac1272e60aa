/*
 * Configures a share's round button: the shareNow text becomes its label, and a tap saves the
 * share model, disables the button, then runs the save handler.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.ui.blocks.RoundActionButton

class ProjectShareActionButton(private val share: ProjectShare): Function1<RoundActionButton, Unit> {
    override fun invoke(button: RoundActionButton) {
        val actionLabel = share.model.entity.shareNow
        button.label = actionLabel ?: ""
        // share.model is read when the tap happens, so later replacements of the model, such as a
        // new validUntil date, are the ones saved.
        button.onTap = {
            ProjectsInteractor.saveProjectShareModel(share.model)
            button.disabled = true
            share.saveHandler.invoke()
        }
    }
}
