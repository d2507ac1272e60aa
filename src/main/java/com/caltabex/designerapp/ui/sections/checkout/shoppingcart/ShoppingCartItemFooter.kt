/*
 * Builds a cart item's footer: styles the block with TotalColumnStyle, then renders the item's
 * total price inside it.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.uiblocks.UIBlock

internal class ShoppingCartItemFooter(val item: ShoppingCartItem) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(TotalColumnStyle)
        block.renderChildren(TotalPriceBlock(item))
    }
}
