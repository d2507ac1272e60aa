/*
 * Asks the design API to move one project page to another index, signals the caller when the
 * server answers OK, and then releases the busy marker whatever the status.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MovePageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import java.util.UUID

internal suspend fun movePage(projectKey:String?, fromIndex:Int, toIndex:Int, successCallback: (pages:Array<GetPageResponse>?)->Unit, releaseBusy:UUID) {
    // Example: moving from 2 to 5 sends target 6, and moving from 5 to 2 sends target 2.
    val movePageRequest = MovePageRequest(
            TargetPageIndex = toIndex + if (fromIndex<toIndex) 1 else 0, // moving forward targets the slot after toIndex
            SourcePageIndex = fromIndex,
            ProjectKey = projectKey)
    val designResponse = Design.apiDesignerMovePagePOST(movePageRequest)
    if (designResponse.S == ResponseStatus.OK) {
        // The callback is given null, not a page list.
        successCallback(null)
    }
    MainActivity.navigation.releaseBusy(releaseBusy)
}
