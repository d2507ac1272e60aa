/*
 * Removes the editor's image from its project page through the design API, then on the main thread
 * calls the editor's doOnUpdate and goes back one navigation step.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveImagesRequest
import com.caltabex.designerapp.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageEditor.deleteImage() {
    // With no item, no request is sent and nothing else happens.
    val image = item ?: return

    Design.apiLayoutRemoveImagesPOST(
        RemoveImagesRequest(
            ProjectKey = image.projectKey,
            PageIndex = image.pageIndex,
            SvgUids = arrayOf(image.id ?: "")
        )
    )

    withContext(Dispatchers.Main) {
        doOnUpdate()
        MainActivity.navigation.back()
    }
}
