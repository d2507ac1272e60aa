/*
 * Moves the project's current page to the given page and queries the layouts available for it. On
 * an OK response it builds a LayoutSelector and pushes it onto navigation, which takes over
 * busyId. On any other status it only releases busyId.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.layoutSelector.LayoutSelector
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

suspend fun changeLayout(page: GetPageResponse?, projectData: Domain.ProjectData?, busyId: UUID, context: Context, successCallback: () -> Unit) {
    // currentPageIndex changes only when page, its PageIndex and projectData are all non-null, and
    // it changes before the query.
    if (page != null) {
        page.PageIndex?.let { projectData?.currentPageIndex = it }
    }

    // A null projectData or page passes nulls into the query.
    val response = LayoutSelector.staticQuery(
        projectData?.projectKey, page?.PageIndex, false
    )
    when(response.S) {
        ResponseStatus.OK -> MainActivity.navigation.forward(
            withContext(Dispatchers.Main) {
                LayoutSelector(context, LayoutSelector.Model(response, projectData, page, false, false, true)).apply {
                    // The selector's update hook hands successCallback to the IO helper, so the
                    // callback runs off the main thread.
                    doOnUpdate = { CoroutinesHelper.io { successCallback() } }
                }
            }, busyId = busyId)
        else -> MainActivity.navigation.releaseBusy(busyId)
    }
}
