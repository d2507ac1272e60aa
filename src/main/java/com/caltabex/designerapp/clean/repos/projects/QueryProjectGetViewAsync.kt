/*
 * Requests the project list view from the Design API, using the client account id from Tracker and
 * the filters in a ProjectFiltersEntity. Integer filter codes are mapped to API enums. The
 * navigation busy marker is held around the call, and any main menu in the response is applied
 * before the response is returned.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.interactors.mainmenu.MainMenuInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.OrderByFilterType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectFilterStatusType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectGetListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectGetListViewResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.utils.Tracker

internal suspend fun queryProjectGetViewBlock(filterEntity: ProjectFiltersEntity) : ProjectGetListViewResponse  {
    val progress = MainActivity.navigation.busy

    val response = Design.apiOrderProjectsGetListViewPOST(
            ProjectGetListViewRequest(null, null, 3,
                    ClientId = Tracker.getClientAccountId(),
                    StatusType = filterEntity.status?.let {
                        // Status code 0, 1 or 2 maps to all, not ordered or ordered. Any other
                        // code, or a null status, sends a null StatusType.
                        when(it) {
                            0 -> ProjectFilterStatusType.ALL
                            1 -> ProjectFilterStatusType.NOT_ORDERED
                            2 -> ProjectFilterStatusType.ORDERED
                            else -> null
                        } },
                OrderBy = filterEntity.orderBy?.let {
                    // Order code 0 means descending and 1 means ascending. Other codes, or a null
                    // orderBy, leave OrderBy null.
                    when(it) {
                        0 -> OrderByFilterType.DESC
                        1 -> OrderByFilterType.ASC
                        else -> null
                    }
                },
                FilterTime = filterEntity.time))

    response.MainMenu?.let { MainMenuInteractor.setMainMenu(it) }

    MainActivity.navigation.releaseBusy(progress)

    return response
}
