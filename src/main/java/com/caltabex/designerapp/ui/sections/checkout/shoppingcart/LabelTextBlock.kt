/*
 * Configures a text block to show a cart item's article label in black size-14 text, top-left
 * aligned and capped at five lines.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class LabelTextBlock(private val item: ShoppingCartItem) : (TextBlock) -> Unit {

    override fun invoke(textBlock: TextBlock) {
        textBlock.style {
            setJustifyContent(YogaJustify.FLEX_START)
            setAlignItems(YogaAlign.FLEX_START)
            // Flex 1 makes the label take whatever space its siblings leave in the row.
            setFlex(1.0f)
        }

        textBlock.setColor(UIConstants.Colors.foreground.BLACK)
        textBlock.setSize(14.0f)
        textBlock.setLineHeight(16.0f)
        textBlock.setCreole(item.LabelArticle)
        textBlock.setMaxLines(5)
    }

}
