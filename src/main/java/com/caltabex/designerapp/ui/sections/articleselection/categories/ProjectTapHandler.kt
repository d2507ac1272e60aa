/*
 * Touch callback that opens one project's details on the Projects screen. On a tap it replaces
 * that screen's model with a copy holding a new details model for the entity. It then asks the row
 * UI to dispatch an update.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.projects.ProjectDetails
import com.caltabex.designerapp.ui.sections.projects.ProjectRow
import com.caltabex.designerapp.ui.sections.projects.Projects
import com.caltabex.uiblocks.UIBlock

internal class ProjectTapHandler(val entity: ProjectEntity, val ui: ProjectRow.ProjectBriefUI) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        when (tap) {
            // The safe cast makes the tap do nothing unless the current navigation screen is a
            // Projects instance.
            UIBlock.TouchType.TAP -> {
                (MainActivity.navigation.current as? Projects)
                        ?.apply {
                            model = model.copy(
                                    detailModel = ProjectDetails.Model(
                                            entity
                                    )
                            )
                            // The update is dispatched only after the model has been replaced.
                            ui.dispatchUpdate()
                        }
            }
            else -> {}
        }
    }
}
