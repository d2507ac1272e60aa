/*
 * Sends the last share model held on ProjectsRepoImpl to the Design API as a mobile save request
 * and reports Ok, or reports Error when no model is held.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareSaveRequest
import com.caltabex.designerapp.ui.MainActivity

internal suspend fun saveShareBlock(projectKey: String?) : ProjectsRepoResult {

    val model = ProjectsRepoImpl.lastProjectShareModel
    // This check runs before the busy marker is taken, so the early return leaves nothing to
    // release.
    if (model == null) return ProjectsRepoResult.Error()  // Missing data, error

    val progress = MainActivity.navigation.busy
    Design.apiOrderProjectsShareSavePOST(
            ProjectShareSaveRequest(
                PlatformType = PlatformType.MOBILE,
                ProjectKey = projectKey,
                Content = arrayOf(model))
    )
    MainActivity.navigation.releaseBusy(progress)

    // Saved
    return ProjectsRepoResult.Ok()
}
