/*
 * Asks the design API to add a page at pageIndex in the project. It runs successCallback only when
 * the response status is OK, and then releases the navigation busy marker.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BaseDesignPageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import java.util.UUID

suspend fun addPage(projectKey: String, pageIndex: Int, successCallback: () -> Unit, busyId: UUID) {
    val response = Design.apiDesignerAddPagePOST(
        BaseDesignPageRequest(
            ProjectKey = projectKey,
            PageIndex = pageIndex
        )
    )
    // Any status other than OK is silently ignored, so the caller gets no signal on failure.
    when(response.S) {
        ResponseStatus.OK -> successCallback()
        else -> {}
    }
    // Runs after the callback on every path that returns normally, so a callback that throws
    // leaves the busy marker held.
    MainActivity.navigation.releaseBusy(busyId)
}
