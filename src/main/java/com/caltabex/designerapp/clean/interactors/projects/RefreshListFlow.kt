/*
 * Reloads the project list with a new ProjectFiltersEntity, ignoring
 * ProjectsInteractor.filterEntity. On an Ok result with a model it empties the Domain.Routes
 * stack, constructs a Categories section with a default model, and pushes a new Projects screen.
 * Other results leave navigation untouched.
 */
package com.caltabex.designerapp.clean.interactors.projects

import android.content.Context

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.projects.Projects

internal suspend fun refreshListFlow(context: Context) {
    val filters = ProjectFiltersEntity()
    val (result, model) = ProjectsInteractor.useCases.getProjectsModel(filters).await()
    when (result) {
        is ProjectsRepoResult.Ok -> model?.let {
            Domain.Routes.emptyStack()
            Categories(context, Categories.Model())
            MainActivity.navigation.forward(Projects(context, it), true)
        }

        else -> {
        }
    }
}
