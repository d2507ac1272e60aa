/*
 * Fetches the rename view for a project, sending the given content along with the request. It maps
 * the reply to a result status and a ProjectRename model holding the title, button labels, exit
 * flag and returned content.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.sections.projects.ProjectRename

suspend fun ProjectsRepoImpl.getProjectRenameModelBlock(projectKey: String?, content: Array<CheckoutGroupContent>?): Pair<ProjectsRepoResult, ProjectRename.Model> {
    // projectKey goes to the query unchanged and is also copied into the model, so the model keeps
    // which project it belongs to.
    val response = this.queryProjectGetRenameViewAsync(projectKey, content).await()
    return Pair(
            when (response.S) {
                // LOGIN_REQUIRED and ERROR each get their own result, and every other status
                // becomes Ok. The model below is still filled from the reply whatever the status.
                ResponseStatus.LOGIN_REQUIRED -> ProjectsRepoResult.LoginRequired()
                ResponseStatus.ERROR -> ProjectsRepoResult.Error()
                else -> ProjectsRepoResult.Ok()
            },
            ProjectRename.Model(
                    projectKey = projectKey,
                    pageTitle = response.PageTitle,
                    applyButtonLabel = response.ApplyButton?.Label,
                    backButtonLabel = response.BackButton?.Label,
                    exit = when(response.NextActionType) {
                        // Only a CLOSE next action sets exit. Any other action type, or a missing
                        // one, gives false.
                        ActionType.CLOSE -> true
                        else -> false
                    },
                    content = response.Content
            )
    )
}
