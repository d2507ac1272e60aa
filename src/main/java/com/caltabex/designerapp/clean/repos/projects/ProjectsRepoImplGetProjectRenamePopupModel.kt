/*
 * Builds the ProjectRenamePopup model from the same rename-view query that
 * getProjectRenameModelBlock uses. It maps the reply's status, title, button labels, next action
 * and content field for field, so the popup and the full rename screen receive the same server
 * data.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.sections.projects.ProjectRenamePopup

suspend fun ProjectsRepoImpl.getProjectRenamePopupModelBlock(projectKey: String?, content: Array<CheckoutGroupContent>?): Pair<ProjectsRepoResult, ProjectRenamePopup.Model> {
    // Both projectKey and content may be null and are passed on as they are.
    val response = this.queryProjectGetRenameViewAsync(projectKey, content).await()
    return Pair(
            when (response.S) {
                ResponseStatus.LOGIN_REQUIRED -> ProjectsRepoResult.LoginRequired()
                ResponseStatus.ERROR -> ProjectsRepoResult.Error()
                else -> ProjectsRepoResult.Ok()
            },
            ProjectRenamePopup.Model(
                    projectKey = projectKey,
                    pageTitle = response.PageTitle,
                    applyButtonLabel = response.ApplyButton?.Label,
                    backButtonLabel = response.BackButton?.Label,
                    exit = when(response.NextActionType) {
                        // exit is true only for a CLOSE next action. Each button label is null
                        // when the reply has no such button.
                        ActionType.CLOSE -> true
                        else -> false
                    },
                    content = response.Content
            )
    )
}
