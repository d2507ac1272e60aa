/*
 * Reloads a project's share model with the sell-project flag set to false. On success it stores
 * that model into the current Projects screen's model.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.projects.Projects

suspend fun ProjectsRepoImpl.editShareBlock(projectKey: String?): ProjectsRepoResult {
    // Unless the current navigation entry is a Projects screen, no request is made and Error is
    // returned.
    val scope = MainActivity.navigation.current as? Projects ?: return ProjectsRepoResult.Error()
    val (result, model) = this.getProjectShareModel(projectKey, false).await()
    if (result is ProjectsRepoResult.Ok) {
        scope.model = scope.model.copy(shareModel = model)
    }
    return result
}
