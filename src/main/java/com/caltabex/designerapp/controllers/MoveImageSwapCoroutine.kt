/*
 * Swaps two images through the design API, calls the callback with null on success, and releases
 * the busy marker whether or not the status was OK.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SwapImagesRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.designer.LayoutItemLocator
import java.util.UUID

suspend fun swapImage(
        source: LayoutItemLocator,
        target: LayoutItemLocator,
        projectKey: String?,
        successCallback: (pages: Array<GetPageResponse>?) -> Unit,
        busyId: UUID)
{
    val swapImageResponse = Design.apiLayoutSwapImagesPOST(
            SwapImagesRequest(
                    ProjectKey = projectKey,
                    PageIndex = source.pageIndex,
                    ImageToSwapA = source.id,
                    ImageToSwapB = target.id
            )
    )
    if(swapImageResponse.S == ResponseStatus.OK)
        // Unlike moveImage, no page list is passed on.
        successCallback(null)
    MainActivity.navigation.releaseBusy(busyId)
}
