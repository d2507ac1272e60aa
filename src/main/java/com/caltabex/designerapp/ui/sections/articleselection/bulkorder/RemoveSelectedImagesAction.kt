/*
 * On an IO coroutine, clears every selection, marks the removal request as confirmed, posts it and
 * goes back, then reruns the orderer's query only on an OK response.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper

internal class RemoveSelectedImagesAction
    (private val orderer: BulkOrderer, private val request: RemoveBulkOrdererImagesRequest) :
        () -> Unit {
    override fun invoke() {
        CoroutinesHelper.io {
            // Cleared before the post, so after a non-OK response the selection stays empty and no
            // query reruns.
            orderer.selectionMap.clear()
            request.Confirmed = true
            val response = Design.apiDesignerRemoveBulkOrdererImagesPOST(request)
            // Navigates back whatever the response status is.
            MainActivity.navigation.back()
            if (response.S == ResponseStatus.OK) {
                orderer.runQuery()
            }
        }
    }
}
