/*
 * Adds one right-aligned black text block per segment of the item's total price to the given
 * block, styled like the single-price lines, but sets no size on the parent itself.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class TotalPriceBlock(private val item: ShoppingCartItem) : (UIBlock) -> Unit {

    override fun invoke(uiBlock: UIBlock) {
        // Rows of the price text are separated by a double backslash
        item.TotalPrice?.split("\\\\")?.forEach {
            TextBlock(uiBlock, {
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
            })
        }
    }

}
