/*
 * Builds and opens a confirmation popup for removing bulk-order images, using the labels from the
 * server's remove response. The no button runs NavigateBackAction; the yes button runs
 * RemoveSelectedImagesAction with the orderer and the original request.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesResponse
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import kotlinx.coroutines.CoroutineScope

internal class RemoveImagesPopup(
    private val orderer: BulkOrderer,
    private val result: RemoveBulkOrdererImagesResponse,
    private val request: RemoveBulkOrdererImagesRequest
) {
    /**
     * The popup is already open when it is returned, so callers must not open it a second time.
     */
    suspend operator fun invoke(scope: CoroutineScope): Popup {
        val popup = Popup(
            orderer.context,
            Alert(
                orderer.context,
                AlertItem(orderer.context, null, result.Label),
                null,
                listOf(
                    AlertButton(orderer.context, result.LabelNo, NavigateBackAction),
                    AlertButton(orderer.context, result.LabelYes, RemoveSelectedImagesAction(orderer, request))
                )
            )
        )

        // Show popup automatically
        popup.open()

        return popup
    }
}
