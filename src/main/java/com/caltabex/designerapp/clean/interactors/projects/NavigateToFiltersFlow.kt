/*
 * Loads the filters model for ProjectsInteractor.filterEntity, or for a new ProjectFiltersEntity
 * when none is set. On an Ok result with a model it pushes a ProjectFilters screen; any other
 * result does nothing.
 */
package com.caltabex.designerapp.clean.interactors.projects

import android.content.Context

import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.projects.ProjectFilters

internal suspend fun navigateToFiltersFlow(context: Context) {
    val f = ProjectsInteractor.filterEntity ?: ProjectFiltersEntity()
    val (result, model) = ProjectsInteractor.useCases.getProjectFiltersModel(f).await()
    when (result) {
        is ProjectsRepoResult.Ok -> model?.let {
            MainActivity.navigation.forward(ProjectFilters(context, it), true)
        }
        else -> {
        }
    }
}
