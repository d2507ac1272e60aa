/*
 * Fetches the rename popup model for the project key, passing null as the second argument. On an
 * Ok result with a model it opens the popup with noDismiss set. When the popup closes,
 * RenameDismissedRefresh reloads the project list. Other results show nothing.
 */
package com.caltabex.designerapp.clean.interactors.projects

import android.content.Context

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.projects.ProjectRenamePopup

internal suspend fun navigateToRenameFlow(projectKey: String?, context: Context) {
    val (result, model) = ProjectsInteractor.useCases.getProjectRenamePopupModel(projectKey, null).await()
    when (result) {
        is ProjectsRepoResult.Ok -> model?.let {
            Popup(context, ProjectRenamePopup(context, it)).apply {
                noDismiss()
                open()
                doOnClose(RenameDismissedRefresh(context))
            }
        }
        else -> {
        }
    }
}
