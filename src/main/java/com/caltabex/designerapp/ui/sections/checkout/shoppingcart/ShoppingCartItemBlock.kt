/*
 * Lays out one cart item as a row styled with RowStyle, then renders its details inside, handing
 * on the shared first-item flag.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class ShoppingCartItemBlock(val skipFirst: Ref.BooleanRef, val item: ShoppingCartItem) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(RowStyle)
        // The same flag object is passed on rather than copied, so a clear done while rendering
        // one item is seen by the next.
        block.renderChildren(ShoppingCartItemDetails(skipFirst, item))
    }
}
