/*
 * Asks the design API to mirror one page as SVG, runs the callback on success, and releases the
 * busy marker whatever the status.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MirrorLayoutRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID

suspend fun mirrorPage(
        projectKey: String?,
        pageIndex: Int,
        busyId: UUID,
        successCallback: () -> Unit)
{
    val mirrorResponse = Design.apiLayoutMirrorPOST(
            MirrorLayoutRequest(
                    ProjectKey = projectKey,
                    PageIndex = pageIndex,
                    PageOutputType = PageOutputType.SVG
            )
    )
    if(mirrorResponse.S == ResponseStatus.OK)
        // The callback is passed to CoroutinesHelper.io instead of being called directly; a non-OK
        // status skips it silently.
        CoroutinesHelper.io {
            successCallback()
        }

    // Reached on both outcomes.
    MainActivity.navigation.releaseBusy(busyId)
}
