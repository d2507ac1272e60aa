/*
 * Asks the layout API to remove the current item's image from its project page, then dismisses the
 * load-failure notice on the main thread.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveImagesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageEditor.removeFailedImage() {
    // Does nothing when there is no item.
    val item = item ?: return
    Design.apiLayoutRemoveImagesPOST(
        RemoveImagesRequest(
            ProjectKey = item.projectKey,
            SvgUids = arrayOf(item.id.orEmpty()),
            PageIndex = item.pageIndex
        )
    )
    withContext(Dispatchers.Main) {
        dismissImageLoadFailure()
    }
}
