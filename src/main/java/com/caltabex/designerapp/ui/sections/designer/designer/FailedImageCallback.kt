/*
 * Serves as the load-error callback for an image block. It sets a failure flag in the view's
 * shared preferences and records the object's image id with its page index in
 * SaalLayoutView.failedImageList.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject

internal class FailedImageCallback(
    private val view: SaalLayoutView,
    private val obj: PageLayoutObject,
    private val page: GetPageResponse
) : () -> Unit {

    override fun invoke() {
        view.sharedPref.edit().putBoolean("failedImage", true).apply()
        val imageID = obj.ImageID
        if (imageID != null) {
            val pageIndex = page.PageIndex
            if (pageIndex != null) {
                // The pair is skipped when the image id or page index is null, but the preference
                // flag is still set.
                SaalLayoutView.failedImageList.add(Pair(imageID, pageIndex))
            }
        }
    }
}
