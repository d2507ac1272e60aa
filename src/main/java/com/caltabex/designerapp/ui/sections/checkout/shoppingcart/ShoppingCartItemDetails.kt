/*
 * Fills one cart item's block with its label text, unit price and footer, stacked in that call
 * order.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

internal class ShoppingCartItemDetails(val skipFirst: Ref.BooleanRef, val item: ShoppingCartItem) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Every item except the first one gets a top margin.
        if (skipFirst.element) {
            // Clearing the shared flag makes every later item rendered with the same reference
            // take the margin branch; the caller must reset it to true before a fresh list.
            skipFirst.element = false
        } else {
            block.style.setMargin(YogaEdge.TOP, 8f.getPx())
        }
        TextBlock(block, LabelTextBlock(item))
        block.UIBlock(SinglePriceBlock(item))
        block.UIBlock(ShoppingCartItemFooter(item))
    }
}
