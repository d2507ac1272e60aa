/*
 * Queries the server for the project filter view and returns two values: a result status and a
 * ProjectFilters screen model built from the reply's page title and content. The model is built
 * even when the status is an error, so callers must check the first value before using it.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.sections.projects.ProjectFilters

suspend fun ProjectsRepoImpl.getProjectFiltersModelBlock(filterEntity: ProjectFiltersEntity): Pair<ProjectsRepoResult, ProjectFilters.Model> {
    val response = this.queryProjectGetFilterViewAsync(filterEntity).await()
    return Pair(
            when (response.S) {
                // Any status other than LOGIN_REQUIRED or ERROR, including values not listed here,
                // is treated as Ok.
                ResponseStatus.LOGIN_REQUIRED -> ProjectsRepoResult.LoginRequired()
                ResponseStatus.ERROR -> ProjectsRepoResult.Error()
                else -> ProjectsRepoResult.Ok()
            },
            ProjectFilters.Model(
                    pageTitle = response.PageTitle,
                    entity = ProjectFiltersEntity(),
                    content = response.Content
            )
    )
}
