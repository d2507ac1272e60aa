/*
 * Queries layout choices for a page and, on success, builds a layout selector on the main thread
 * and forwards navigation to it.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.layoutSelector.LayoutSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

suspend fun changeLayoutWithText(page: GetPageResponse?, projectData: Domain.ProjectData?, busyId: UUID, context: Context, successCallback: () -> Unit) {
    // Records the page index on the project only when page and index are both non-null.
    page?.PageIndex?.let { projectData?.currentPageIndex = it }
    val response = LayoutSelector.staticQuery(projectData?.projectKey, page?.PageIndex, true)
    // On failure no screen is pushed, so the busy marker is released here and successCallback
    // never runs.
    if(response.S != ResponseStatus.OK) {
        MainActivity.navigation.releaseBusy(busyId)
        return
    }

    MainActivity.navigation.forward(
        withContext(Dispatchers.Main) {
            changeLayoutWithTextSelector(context, response, projectData, page, successCallback)
        },
        busyId = busyId
    )
}
