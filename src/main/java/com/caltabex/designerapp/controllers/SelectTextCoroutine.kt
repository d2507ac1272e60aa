/*
 * Queries the text editor's source data for a page and project, and opens a text editor screen
 * only when the status is OK. The screen is built on the main thread and handed to forward with
 * busyId. Any other status releases the busy marker.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.textEditor.TextEditor
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectTextCoroutine(
    sourceId: String?,
    pageIndex: Int,
    projectKey: String?,
    busyId: UUID?,
    context: Context
) {
    // This query runs on whatever dispatcher called this function, before any switch to the main
    // thread.
    val params = TextEditor.staticQuery(sourceId, pageIndex, projectKey)
    if (params.S == ResponseStatus.OK) {
        // The navigation target is built on the main thread before navigating forward
        MainActivity.navigation.forward(
            withContext(Dispatchers.Main) {
                // Only the construction moves to Dispatchers.Main; forward itself runs after
                // withContext returns, back on the caller's dispatcher.
                createTextEditor(
                    context,
                    sourceId,
                    pageIndex,
                    projectKey,
                    params
                )
            },
            busyId = busyId
        )
    } else {
        // The busy marker must be released here because forward, which receives busyId on the OK
        // path, is not called.
        MainActivity.navigation.releaseBusy(busyId)
    }
}
