/*
 * When mounted, turns the header's menu button, if present, into an add-image button. A tap, when
 * BulkOrderer.magicCategoryId is set, updates the route and opens a bulk image picker for that
 * category. Nothing happens when the header has no menu.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePickerBulk
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuSetup(
    private val header: NavigationHeader,
    private val orderer: BulkOrderer
) : (UIBlock) -> Unit {

    override fun invoke(it: UIBlock) {
        header.menu?.apply {
            shape = R.drawable.add_image
            doOnTap {
                // Other touch types and a null magicCategoryId are ignored.
                if (it == UIBlock.TouchType.TAP && BulkOrderer.magicCategoryId != null) {
                    // The route is updated before the picker opens.
                    orderer.updateRoute()
                    CoroutinesHelper.io {
                        // the picker is built on the main thread, then opened
                        MainActivity.navigation.forward(withContext(Dispatchers.Main) {
                            ImagePickerBulk(
                                context,
                                ActionType.BULK_ORDERER_IMAGE_SELECTION,
                                null,
                                BulkOrderer.magicCategoryId,
                                false
                            )
                        })
                    }
                }
            }
        }

    }

}
