/*
 * Extension on BulkOrdererConfigurator that turns a removal response's labels into a two-button
 * alert popup, stores it in removeConfirmation and opens it at once. The request passed in is
 * reused for the second call with Confirmed set to true, so the same object carries both the
 * asking and the confirmed removal.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.uiblocks.utils.CoroutinesHelper

/**
 * Shows the confirmation popup for removing the selected images and, on Yes,
 * sends the confirmed removal request, navigates back twice and reloads the
 * view data unless the removal reported an error.
 */
internal fun BulkOrdererConfigurator.showRemoveConfirmation(
    result: RemoveBulkOrdererImagesResponse,
    request: RemoveBulkOrdererImagesRequest,
) {
    // The popup is assigned to the configurator's removeConfirmation field before open() is called
    // through also.
    removeConfirmation = Popup(context, Alert(context,
        AlertItem(context, null, result.Label),
        null,
        listOf(
            AlertButton(context, result.LabelNo) {
                // No only takes a single navigation step back and sends nothing.
                MainActivity.navigation.back()
            },
            AlertButton(context, result.LabelYes) {
                CoroutinesHelper.io {
                    // This mutates the caller's request object in place, on the IO dispatcher.
                    request.Confirmed = true
                    val removeResponse = Design.apiDesignerRemoveBulkOrdererImagesPOST(request)
                    // Both back steps run whatever status came back, before the status check
                    // below.
                    MainActivity.navigation.back()
                    MainActivity.navigation.back()
                    // Only an ERROR status skips the reload; every other status refreshes the view
                    // data.
                    if (removeResponse.S != ResponseStatus.ERROR) {
                        updateViewData()
                    }
                }
            }
        )
    )).also { it.open() }
}
