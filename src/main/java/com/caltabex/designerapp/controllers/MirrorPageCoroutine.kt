package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MirrorLayoutRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID

private suspend fun mirrorPage(
        projectKey: String,
        pageIndex: Int,
        busyId: UUID,
        successCallback: () -> Unit)
{
    val mirrorResponse = Design.apiLayoutMirrorPOST(
            MirrorLayoutRequest(
                    projectKey = projectKey,
                    pageIndex = pageIndex,
                    hireResolution = false,
                    mirrorAll = true,
                    outputType = PageOutputType.SVG
            )
    )
    // The callback runs only on OK and is handed to CoroutinesHelper.io rather than called
    // directly.
    if(mirrorResponse.s == ResponseStatus.OK)
        CoroutinesHelper.io {
            successCallback()
        }

    // Released on every outcome, so a failed mirror still clears the busy state.
    MainActivity.navigation.releaseBusy(busyId)
}
