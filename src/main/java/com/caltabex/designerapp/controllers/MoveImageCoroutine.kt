/*
 * Moves one image from its source page to the target page through the design API, passes the
 * returned pages to the callback on success, then releases the busy marker whether or not the
 * status was OK.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MoveImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.designer.LayoutItemLocator
import java.util.UUID

suspend fun moveImage(
        projectKey: String?,
        source: LayoutItemLocator,
        target: LayoutItemLocator,
        successCallback: (pages: Array<GetPageResponse>?) -> Unit,
        busyId: UUID)
{
    val moveImageResponse = Design.apiLayoutMoveImagesPOST(
            MoveImagesRequest(
                    ProjectKey = projectKey,
                    SvgUids = arrayOf(source.id!!),
                    SourcePageIndex = source.pageIndex,
                    TargetPageIndex = target.pageIndex
            )
    )
    if(moveImageResponse.S == ResponseStatus.OK)
        successCallback(moveImageResponse.Pages)
    MainActivity.navigation.releaseBusy(busyId)
}
