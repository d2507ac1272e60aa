/*
 * Fetches a project's rename view from the Design API while holding the navigation busy marker.
 * Any main menu in the response is pushed to MainMenuInteractor before the busy marker is released
 * and the response is returned.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.interactors.mainmenu.MainMenuInteractor
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetProjectRenameViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetProjectRenameViewResponse
import com.caltabex.designerapp.ui.MainActivity

internal suspend fun queryProjectGetRenameViewBlock(projectKey: String?, content: Array<CheckoutGroupContent>?)
: GetProjectRenameViewResponse
{
    val progress = MainActivity.navigation.busy

    val response = Design.apiOrderProjectsGetRenameViewPOST(
        GetProjectRenameViewRequest(null, null, 2, ProjectKey = projectKey, Content = content))

    // The current menu is replaced only when the response carries a non-null menu.
    response.MainMenu?.let { MainMenuInteractor.setMainMenu(it) }

    MainActivity.navigation.releaseBusy(progress)

    return response
}
