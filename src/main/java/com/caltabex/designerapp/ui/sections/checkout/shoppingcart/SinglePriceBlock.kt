/*
 * Gives a block a fixed 80-unit width with 16-unit side margins and fills it with one
 * right-aligned black text line per segment of the item's single price.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class SinglePriceBlock(private val item: ShoppingCartItem) : (UIBlock) -> Unit {

    override fun invoke(uiBlock: UIBlock) {
        uiBlock.style {
            setWidth(80.0f)
            setMarginHorizontal(16.0f)
        }

        // A null SinglePrice adds no children, but the block keeps its width and margins; an empty
        // string still yields one empty text block, because split returns a single empty element.
        uiBlock.renderChildren {
            // Rows of the price text are separated by a double backslash
            item.SinglePrice?.split("\\\\")?.forEach {
                TextBlock {
                    style {
                        setJustifyContent(YogaJustify.FLEX_START)
                        setAlignItems(YogaAlign.FLEX_END)
                        setWidthPercent(100.0f)
                    }

                    setColor(UIConstants.Colors.foreground.BLACK)
                    setSize(14.0f)
                    setLineHeight(16.0f)
                    setCreole(it)
                    setMaxLines(5)
                }
            }
        }
    }

}
