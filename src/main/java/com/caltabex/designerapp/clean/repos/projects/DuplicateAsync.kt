/*
 * Asks the server to duplicate a project and maps the reply to Ok or Error, treating every status
 * except ERROR as success.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareDuplicateProjectRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity

import kotlinx.coroutines.delay

suspend fun duplicateBlock(projectKey: String?): ProjectsRepoResult {
    val busy = MainActivity.navigation.busy
    val response = Design.apiOrderProjectsShareProjectDuplicatePOST(
        ProjectShareDuplicateProjectRequest(ProjectKey = projectKey)
    )
    // This is the same 500 ms pause as in deleteBlock: the busy value is released half a second
    // after the response.
    delay(500)
    MainActivity.navigation.releaseBusy(busy)
    return if (response.S != ResponseStatus.ERROR)
        ProjectsRepoResult.Ok()
    else
        ProjectsRepoResult.Error()
    
}
