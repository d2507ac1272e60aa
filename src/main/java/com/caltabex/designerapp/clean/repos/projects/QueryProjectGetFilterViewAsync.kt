/*
 * Requests the projects filter view from the design API. It translates the numeric status and
 * sort-order indices of a ProjectFiltersEntity into API enum values and passes the time filter
 * through unchanged.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.OrderByFilterType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectFilterStatusType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectGetFilterViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectGetFilterViewResponse
import com.caltabex.designerapp.ui.MainActivity
import kotlinx.coroutines.coroutineScope

internal suspend fun queryProjectGetFilterViewBlock(
    filterEntity: ProjectFiltersEntity,
): ProjectGetFilterViewResponse = coroutineScope {
    // The busy value is read before the request and handed back to releaseBusy once the response
    // has arrived.
    val busy = MainActivity.navigation.busy

    val response = Design.apiOrderProjectsGetFilterViewPOST(
        ProjectGetFilterViewRequest(

            // Filter indices map to the API enum values; unknown indices send no filter
            StatusType = when (filterEntity.status) {
                0 -> ProjectFilterStatusType.ALL
                1 -> ProjectFilterStatusType.NOT_ORDERED
                // For example, a status of 2 sends ORDERED, while 3 falls through to the else
                // branch.
                2 -> ProjectFilterStatusType.ORDERED
                else -> null
            },
            OrderBy = when (filterEntity.orderBy) {
                // Index 0 means descending and 1 means ascending. So orderBy = 1 sends ASC, and
                // orderBy = 5 sends null.
                0 -> OrderByFilterType.DESC
                1 -> OrderByFilterType.ASC
                else -> null
            },
            FilterTime = filterEntity.time

        )
    )

    MainActivity.navigation.releaseBusy(busy)
    // The response is returned without inspection, so callers must check its status themselves.
    response
}
