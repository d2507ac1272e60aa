/*
 * Asks ClipartSelector for the clipart data of one page, then either releases the busy marker or
 * opens a clipart selector screen. The same busyId goes to the navigation call, which receives it
 * in both branches.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.clipartSelector.ClipartSelector

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectClipart(
    sourceId: String?,
    projectKey: String?,
    pageIndex: Int,
    busyId: UUID,
    context: Context,
    updateCallback: () -> Unit
) {
    val response = ClipartSelector.staticQuery(sourceId, projectKey, pageIndex)
    // Any status other than OK ends the flow here without navigating.
    if (response.S!=ResponseStatus.OK) {
        MainActivity.navigation.releaseBusy(busyId)
    } else {
        // The selector is built on the main dispatcher, then handed to forward with both flags
        // false.
        MainActivity.navigation.forward(withContext(Dispatchers.Main) {
            ClipartSelector(context, ClipartSelector.Model(sourceId, response, projectKey, pageIndex))
                .apply {
                    // The selector reports updates through the caller's callback.
                    doOnUpdate = { updateCallback() }
                } }, false,false, busyId)
    }
}
