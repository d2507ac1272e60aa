/*
 * Asks the server to delete a project, sending Confirmed as true. It maps the reply to Ok or
 * Error, and every status except ERROR counts as success.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareDeleteProjectRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity

import kotlinx.coroutines.delay

suspend fun deleteBlock(projectKey: String?): ProjectsRepoResult {
    val busy = MainActivity.navigation.busy
    val response = Design.apiOrderProjectsShareProjectDeletePOST(
        ProjectShareDeleteProjectRequest(ProjectKey = projectKey, Confirmed = true)
    )
    // The busy value stays held for half a second after the response before it is released.
    delay(500)
    MainActivity.navigation.releaseBusy(busy)
    return if (response.S != ResponseStatus.ERROR)
        ProjectsRepoResult.Ok()
    else
        ProjectsRepoResult.Error()
}
