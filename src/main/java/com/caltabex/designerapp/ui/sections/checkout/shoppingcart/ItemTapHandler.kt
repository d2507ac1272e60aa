/*
 * Handles touches on a cart item by reopening its project, and reacts only to taps.
 * Image-selection items set the static category and project key on BulkOrderer and navigate at
 * once. Other items fetch designer view and page data on an IO coroutine. Only when both statuses
 * are OK does it switch to the main dispatcher and push ProductDesigner.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderProjectMetadataProjectType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.bulkorder.BulkOrderer
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tapping a shopping cart item reopens it. IMAGE_SELECTION items go to
 * `BulkOrderer` with the item's category and project key; every other item
 * queries its project's designer data and opens `ProductDesigner` once both
 * responses are OK.
 */
internal class ItemTapHandler(
    private val display: ShoppingCartItemDisplay,
    private val context: Context,
) : (UIBlock.TouchType) -> Unit {
    override fun invoke(type: UIBlock.TouchType) {
        // Other touch types are ignored, so nothing is queried and no navigation happens.
        if (type != UIBlock.TouchType.TAP) return
        if (display.item.ProjectType == OrderProjectMetadataProjectType.IMAGE_SELECTION) {
            // Take the item's category and project, keeping the current values where the item has none
            BulkOrderer.magicCategoryId = display.item.CategoryId ?: BulkOrderer.magicCategoryId
            BulkOrderer.magicProjectKey = display.item.ProjectKey ?: BulkOrderer.magicProjectKey
            // The statics are assigned before BulkOrderer is created and pushed.
            MainActivity.navigation.forward(BulkOrderer(context))
        } else {
            CoroutinesHelper.io {
                // The query result destructures into view data and pages, and both are checked
                // below.
                val (view, pages) = DesignerController.staticQuery(display.item.ProjectKey)

                // If either status is not OK, the tap does nothing: there is no navigation and no
                // error is shown here.
                if (view.S == ResponseStatus.OK && pages.S == ResponseStatus.OK) {
                    // Navigation runs on the main thread, as Android UI changes require; the query
                    // above ran on IO.
                    withContext(Dispatchers.Main) {
                        MainActivity.navigation.forward(
                            ProductDesigner(
                                context, ProductDesigner.Model(
                                    projectData = Domain.ProjectData.map[display.item.ProjectKey] ?: Domain.ProjectData(projectKey = display.item.ProjectKey),
                                    pages = pages,
                                    viewData = view,
                                    showErrorAlert = true,
                                    null,
                                    null,
                                    false,
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
