/*
 * Fetches the share model with the sell flag set and stores it on the current Projects screen,
 * returning the fetch result.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.projects.Projects

internal suspend fun sellProjectBlock(projectKey: String?) : ProjectsRepoResult {
    val current = MainActivity.navigation.current

    if (current is Projects)
    {
        val result = ProjectsRepoImpl.getProjectShareModel(projectKey, true).await()

        if (result.first is ProjectsRepoResult.Ok) {

            // copy keeps the rest of the screen model and replaces only shareModel.
            current.model = current.model.copy(shareModel = result.second)
        }
        return result.first
    }
    // Error
    return ProjectsRepoResult.Error()
}
