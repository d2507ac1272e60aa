/*
 * Asks the layout API to remove one image from a page, then releases the busy token passed in, so
 * acquiring that token is the caller's job.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveImagesRequest
import com.caltabex.designerapp.ui.MainActivity
import java.util.UUID

suspend fun removeFailedImage(projectKey: String?,
                              pageIndex: Int,
                              sourceId: String?,
                              busyId: UUID){
    // A null sourceId is sent as an empty string in a one-element array.
    Design.apiLayoutRemoveImagesPOST(RemoveImagesRequest(ProjectKey = projectKey, PageIndex = pageIndex, SvgUids = arrayOf(sourceId?:"")))
    MainActivity.navigation.releaseBusy(busyId)
}
