/*
 * Touch callback for one project that asks ProjectsInteractor to edit the stored entity when the
 * block is tapped.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.uiblocks.UIBlock

internal class ProjectEditHandler(val entity: ProjectEntity) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        // Only TAP acts; every other touch type falls into the empty branch.
        when (tap) {
            UIBlock.TouchType.TAP -> ProjectsInteractor.editProject(entity)
            else -> {}
        }
    }
}
