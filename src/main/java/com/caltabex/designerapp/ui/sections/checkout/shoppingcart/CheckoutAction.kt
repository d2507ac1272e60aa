/*
 * Reopens a shopping cart item for editing when invoked, choosing the screen by the item's project
 * type. Image-selection items copy their category and project key into BulkOrderer's shared fields
 * and open that screen right away. Every other item first has its designer data fetched on an IO
 * coroutine, and then the designer screen is pushed on the main thread.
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
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckoutAction(
    private val display: ShoppingCartItemDisplay,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (display.item.ProjectType == OrderProjectMetadataProjectType.IMAGE_SELECTION) {
            // A null CategoryId or ProjectKey keeps the previous shared value instead of clearing
            // it.
            BulkOrderer.magicCategoryId = display.item.CategoryId ?: BulkOrderer.magicCategoryId
            BulkOrderer.magicProjectKey = display.item.ProjectKey ?: BulkOrderer.magicProjectKey
            MainActivity.navigation.forward(BulkOrderer(context))
        } else {
            // The query runs off the main thread, so the code switches back to Main before
            // navigating.
            CoroutinesHelper.io {
                val data = DesignerController.staticQuery(display.item.ProjectKey)
                // Both statuses in the returned pair must be OK; otherwise nothing opens and no
                // error is shown.
                if (data.first.S == ResponseStatus.OK && data.second.S == ResponseStatus.OK)
                    withContext(Dispatchers.Main) {
                        MainActivity.navigation.forward(
                            ProductDesigner(
                                context, ProductDesigner.Model(
                                    Domain.ProjectData(projectKey = display.item.ProjectKey),
                                    data.second,
                                    data.first,
                                    true,
                                    null,
                                    null,
                                    false
                                )
                            )
                        )
                    }
            }
        }
    }
}
