/*
 * Fills a block with the bulk-selection toolbar: a close icon, the selected-count text, a
 * change-article control, a crop button and a tool menu. The select-all and deselect menu actions
 * rewrite the orderer's selectionMap, which maps article ids to sets of selected image ids. They
 * then call updateSelectionOverall with the adapter. The other actions and the crop button call
 * methods on the orderer directly. Menu entries depend on which labels the view response carries.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.annotation.SuppressLint
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.designerapp.ui.blocks.toolmenu.ToolMenu
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.recycler.RowAdapter

@SuppressLint("SetTextI18n")
internal class BulkOrdererRenderChildren(private val  selectedCount: Int, private  val orderer: BulkOrderer, private val view : GetBulkOrdererViewResponse, private val adapter: RowAdapter): (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        renderChildren.Vector(BulkOrdererCloseIcon)

        renderChildren.TextBlock(BulkOrdererCount(selectedCount))

        renderChildren.Vector(BulkOrdererChangeArticle(orderer))

        // Crop button, only usable when exactly one image is selected
        renderChildren.Vector {
            style {
                width = 48f
                height = 48f
            }
            shape = R.drawable.crop
            size = 24f
            color = UIConstants.Colors.foreground.FORCE_WHITE
            center = true

            // Only counts above one dim the button and drop its touch handling, so a count of zero
            // still leaves cropping enabled.
            if (selectedCount > 1) {
                style { alpha = 0.5f }
                clearTouchHandling()
            } else {
                style { alpha = 1f }

                doOnTap {
                    // Other touch types reaching this handler are ignored.
                    if (it == UIBlock.TouchType.TAP) {
                        orderer.adjustCropping()
                    }
                }
            }
        }

        renderChildren.ToolMenu {
            style {
                marginTop = 4f
                marginRight = 4f
            }

            isOnSelectionMenu = true

            // Menu entries are only shown for labels the server provided
            items = listOfNotNull (

                view.LabelSelectAll?.let {
                    Triple(it, R.drawable.select_all) {
                        // Each listed article's entry is replaced by every image id found for it
                        // in articleMap. Images without an Id are skipped, and an article absent
                        // from articleMap gets an empty set.
                        view.Articles?.forEach { article ->
                            orderer.selectionMap[article.Id ?: ""] = orderer.articleMap[article.Id]?.mapNotNull { image -> image.Id }?.toMutableSet() ?: mutableSetOf()
                        }
                        // The refresh runs once, after all entries are written.
                        orderer.updateSelectionOverall(orderer, adapter)
                    }
                },

                view.LabelDeselect?.let {
                    Triple(it, R.drawable.deselect_all) {
                        // Removes every article's entry rather than emptying each set.
                        orderer.selectionMap.clear()
                        orderer.updateSelectionOverall(orderer, adapter)
                    }
                },

                view.LabelEditArticle?.let {
                    Triple(it, R.drawable.change_article) {
                        orderer.changeArticleOnSelectedImages()
                    }
                },

                view.LabelRemoveSelected?.let {
                    Triple(it, R.drawable.delete_all) {
                        orderer.removeSelectedImages()
                    }
                },

                if (selectedCount == 1) {
                    view.LabelEdit?.let {
                        Triple(it, R.drawable.crop, {
                            orderer.adjustCropping()
                        })
                    }
                } else {
                    null
                }
            )
        }
    }
}
