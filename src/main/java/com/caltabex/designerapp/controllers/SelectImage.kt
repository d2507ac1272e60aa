/*
 * Fetches image-editor data for one layout item and routes on the response status. On OK it opens
 * an ImageEditor with that data and the caller's image and used-image list. On ERROR it refreshes
 * the designer before releasing the busy marker, and on any other status it releases the marker at
 * once.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.designer.LayoutItemLocator
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.designerapp.ui.sections.designer.imageEditor.ImageEditor

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * select image
 */
suspend fun selectImage(
    sourceId: String?, pageIndex: Int, projectKey: String?, busyId: UUID, context: Context, image: Domain.Image?, usedImages: List<String>){

    // One locator serves both the query and the editor model, so the editor works on the same item
    // that was queried.
    val locator = LayoutItemLocator(sourceId, pageIndex,projectKey )

    val response = ImageEditor.staticQuery(locator, listOf(ResponseStatus.ERROR))

    // on success forward to the image editor, on error refresh the designer before releasing, otherwise release
    when(response.S){
        ResponseStatus.OK -> {
                MainActivity.navigation.forward(withContext(Dispatchers.Main) {
                    // Each opening starts from a new ImageSettings instance.
                    ImageEditor(context, ImageEditor.Model(response.ImageEditor, image, locator, ImageEditor.ImageSettings(), usedImages))
                }, false, false, busyId)
        }
        ResponseStatus.ERROR -> {

            (MainActivity.navigation.current as? ProductDesigner)?.refreshView {
                // The busy marker is released only after the refresh. When the current screen is
                // not a ProductDesigner, the safe cast gives null and the elvis branch releases it
                // directly.
                MainActivity.navigation.releaseBusy(busyId)
            } ?: MainActivity.navigation.releaseBusy(busyId)
        }
        else -> {
            MainActivity.navigation.releaseBusy(busyId)
        }
    }
}
