/*
 * Sends a confirmed remove-images request for the orderer on the IO dispatcher, navigates back,
 * and reloads the orderer's data only when the server answers OK.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper

class RemoveImagesAction(
    private val request: RemoveBulkOrdererImagesRequest,
    private val orderer: BulkOrderer
) : () -> Unit {

    override fun invoke() {
        CoroutinesHelper.io {
            // The given request object is changed in place, so its holder sees Confirmed as true
            // afterwards.
            request.Confirmed = true
            val result =
                Design.apiDesignerRemoveBulkOrdererImagesPOST(request)
            // Back happens whatever the result; only the query rerun depends on the OK status.
            MainActivity.navigation.back()
            if (result.S == ResponseStatus.OK) {
                orderer.runQuery()
            }
        }
    }

}
