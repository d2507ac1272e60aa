/*
 * Turns one checkout group's content list into the body of an upgrade item, filling fields of the
 * shared UpgradeItem as it goes. It walks group.Content twice. The first pass records the "id"
 * label and the "submit" button text on upgradeItem, and adds a SubContentBlock for each "text"
 * label. The second pass builds an image block for each "image" label and stores it in
 * upgradeItem.imageBlock. Other content types and column names are skipped. Because upgradeItem is
 * written inside invoke, its fields stay unset until invoke has run.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.content.Context
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentType
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.getDp

internal class UpgradeItemContentBlock(
    private val group: CheckoutGroupContent,
    private val upgradeItem: UpgradeItem,
    private val androidContext: Context
) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        block.style(FlexRowStyle)
        block.renderChildren {
            // A null Content list renders nothing and leaves upgradeItem untouched.
            group.Content?.forEach { groupContent ->
                when (groupContent.Type) {
                    CheckoutGroupContentType.LABEL -> {
                        // "id" only sets a field and renders nothing. A null Text becomes the
                        // string "null", and a repeated "id" overwrites the earlier value.
                        when (groupContent.ColumnName) {
                            "id" -> upgradeItem.articleId = groupContent.Text.toString()
                            "text" -> {
                                // Each "text" label adds its own child block, so several labels
                                // give several blocks in list order.
                                UIBlock(SubContentBlock(upgradeItem, groupContent))
                            }
                        }
                    }
                    CheckoutGroupContentType.BUTTON -> {
                        // Only the "submit" button is read, and its text becomes
                        // upgradeItem.articleText. The last "submit" button wins.
                        when(groupContent.ColumnName) {
                            "submit" -> upgradeItem.articleText = groupContent.Text.toString()
                        }
                    }

                    else -> {} // ignored
                }
            }
            // Images are rendered after all text blocks
            group.Content?.forEach { groupContent ->
                when (groupContent.Type) {
                    CheckoutGroupContentType.LABEL -> {
                        when (groupContent.ColumnName) {
                            "image" -> {
                                // Each "image" label replaces upgradeItem.imageBlock, so with
                                // several images only the last one is kept.
                                upgradeItem.imageBlock = UIBlock {
                                    style {
                                        flex = 1f
                                        // The right margin equals the safe-area right inset,
                                        // converted with getDp.
                                        marginRight = Global.SafeArea.right.getDp()
                                    }
                                    renderChildren {
                                        // When Text is null, the wrapper block is still built and
                                        // stored, but it holds no image.
                                        groupContent.Text?.let { url ->
                                            ImageBlock {
                                                style {
                                                    // Absolute positioning at 0 on all edges stretches
                                                    // the image over its wrapper, and cover mode fills
                                                    // that area, cropping as needed.
                                                    positionType = YogaPositionType.ABSOLUTE
                                                    positionAll = 0f
                                                }
                                                resizeMode = ImageBlock.Resize.COVER
                                                this.url = url
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {} // ignored
                }
            }
        }
    }
}
