/*
 * Handles the image picker's result by swapping one SVG element on a page for the chosen gallery
 * image, running the request on an IO coroutine under a busy token.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ReplaceImageRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePickerModal
import com.caltabex.uiblocks.utils.CoroutinesHelper

class ReplaceImageResultReceiver(private val projectKey: String?,
                                 private val pageIndex: Int?,
                                 private val uidToReplace: String) : ImagePickerModal.ResultReceiver(){

    override fun onReceiveResult(imageSet: Set<String>) {
        // Only the first element of the set is used, and which one that is depends on the Set's
        // iteration order. An empty set does nothing.
        imageSet.firstOrNull()?.let {
            // The token is taken on the calling thread, before the IO coroutine starts.
            val busyId = MainActivity.navigation.busy
            CoroutinesHelper.io {
                // A null pageIndex is passed into the request as it is.
                Design.apiLayoutReplaceImagePOST(ReplaceImageRequest(ProjectKey = projectKey, PageIndex = pageIndex, SvgUidToReplace = uidToReplace,
                    NewGalleryImageId = it))
                MainActivity.navigation.releaseBusy(busyId)
                // close the picker and the page view, whatever the response status
                MainActivity.navigation.back()
                MainActivity.navigation.back()
            }
        }
    }

}
