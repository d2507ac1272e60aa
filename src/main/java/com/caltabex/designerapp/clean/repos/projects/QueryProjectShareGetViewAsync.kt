/*
 * Loads a project's share view from the Design API as a web desktop request, attaching the last
 * share model kept on ProjectsRepoImpl when there is one. Any main menu in the response is applied
 * while the navigation busy marker is held.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.interactors.mainmenu.MainMenuInteractor
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareGetViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareGetViewResponse
import com.caltabex.designerapp.ui.MainActivity

internal suspend fun queryProjectShareGetViewBlock(projectKey: String?, initialSellProject: Boolean?)
: ProjectShareGetViewResponse
{
    val progress = MainActivity.navigation.busy

    val response = Design.apiOrderProjectsShareGetViewPOST(
            ProjectShareGetViewRequest(
                    ProjectKey = projectKey,
                    PlatformType = PlatformType.WEB_DESKTOP,
                    Content = ProjectsRepoImpl.lastProjectShareModel?.let { arrayOf(it) },
                    InitialSellProject = initialSellProject))

    response.MainMenu?.let { MainMenuInteractor.setMainMenu(it) }

    MainActivity.navigation.releaseBusy(progress)

    return response
}
