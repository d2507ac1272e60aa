/*
 * Removes a page only after the user confirms. The confirmation texts are fetched while a busy
 * token is held. Unless that response reports ERROR, a yes/no alert is shown on the main
 * dispatcher. Yes runs the removal on an IO coroutine, then navigates back and calls
 * successCallback.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BaseDesignPageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun removePage(scope: CoroutineScope, projectKey: String?, pageIndex: Int, context: Context, successCallback: ()->Unit) {
    // fetch the confirmation texts before asking the user
    val busyId = MainActivity.navigation.busy
    val response = Design.apiDesignerGetRemovePageConfirmationViewPOST(BaseDesignPageRequest(ProjectKey = projectKey, PageIndex = pageIndex))
    // The token is released before the alert appears.
    MainActivity.navigation.releaseBusy(busyId)
    // On ERROR no alert is shown and successCallback never runs.
    if (response.S != ResponseStatus.ERROR) {
        // removePage returns once this coroutine is launched, without waiting for the user's
        // answer.
        scope.launch(Dispatchers.Main) {
            Popup(context,
                Alert(context, AlertItem(context, null, warning = response.Title), null, listOf(
                    AlertButton(context, response.LabelNo) { MainActivity.navigation.back() },
                    AlertButton(context, response.LabelYes) {
                        CoroutinesHelper.io {
                            // A second busy token covers just the removal request.
                            val removalBusyId = MainActivity.navigation.busy
                            Design.apiDesignerRemovePagePOST(BaseDesignPageRequest(ProjectKey = projectKey, PageIndex = pageIndex))
                            MainActivity.navigation.releaseBusy(removalBusyId)
                            // Navigation back and successCallback happen whatever status the
                            // removal request returned.
                            MainActivity.navigation.back()
                            successCallback()
                        }
                    }
                ))
            ).open()
        }
    }
}
