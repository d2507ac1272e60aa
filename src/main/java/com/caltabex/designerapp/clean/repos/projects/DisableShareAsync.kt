package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity

suspend fun disableShareAsync(projectKey: String): ProjectsRepoResult {
    // Busy token is held only for the request and released before the status check.
    val busy = MainActivity.navigation.busy
    val response = Design.apiOrderProjectsShareDeletePOST(
        ProjectShareDeleteRequest(projectKey = projectKey)
    )
    MainActivity.navigation.releaseBusy(busy)
    // Any status other than ERROR is reported as Ok.
    return if (response.s != ResponseStatus.ERROR)
        ProjectsRepoResult.Ok()
    else
        ProjectsRepoResult.Error()
}
