/*
 * Merges pages returned by an image move into the designer's page list by matching PageIndex. It
 * then redraws on a null result, or otherwise updates the route and dispatches an update.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse

internal class MoveImageUpdate(private val designer: ProductDesigner) : (Array<GetPageResponse>?) -> Unit {
    override fun invoke(updatedPages: Array<GetPageResponse>?) {
        // A null page list gives the range 0 until -1, which is empty, so nothing is replaced.
        updatedPages?.forEach { updatedPage ->
            (0 until (designer.properties.pages?.Pages?.size ?: -1)).forEach { i ->
                if (designer.properties.pages!!.Pages!![i]?.PageIndex == updatedPage.PageIndex) {
                    designer.properties.pages!!.Pages!![i] = updatedPage
                }
            }
        }
        if (updatedPages == null) {
            designer.refreshView()
        } else {
            designer.updateRoute()
            designer.dispatchUpdate()
        }
    }
}
