/*
 * Styles an item's text column so it fills the remaining width, keeps 56f free on the right and
 * adds a 6f left gap only when the item has an image URL.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.uiblocks.UIBlockStyle

internal class ItemTextStyle(private val display: ShoppingCartItemDisplay) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flex = 1f
        style.marginLeft = if(display.item.ImageUrl == null) 0f else 6f
        style.marginRight = 56f
    }
}
