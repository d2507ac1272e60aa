/*
 * Moves on to the page-count step: it takes the current busy marker, queries page-count data for
 * the project and action, releases that marker, then pushes the PageCount screen.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.pagecount.PageCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun nextStepPageCount(projectData:Domain.ProjectData?, action:ActionType?, context:Context) {
    val busy = MainActivity.navigation.busy
    val fetchedData = PageCount.staticQuery(projectData, action)
    MainActivity.navigation.releaseBusy(busy)
    // forward runs on the main dispatcher whatever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        MainActivity.navigation.forward(
                PageCount(context = context, model = PageCount.Model(projectData, action, fetchedData, null, false))
        )
    }
}
