/*
 * Turns off sharing for a project through the share-delete endpoint and holds the navigation busy
 * value during the request.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity

suspend fun disableShareBlock(projectKey: String?): ProjectsRepoResult {
    val busy = MainActivity.navigation.busy
    val response = Design.apiOrderProjectsShareDeletePOST(
        ProjectShareDeleteRequest(ProjectKey = projectKey)
    )
    MainActivity.navigation.releaseBusy(busy)
    // Only ERROR yields Error, and every other status is reported as Ok.
    return if (response.S != ResponseStatus.ERROR)
        ProjectsRepoResult.Ok()
    else
        ProjectsRepoResult.Error()
}
