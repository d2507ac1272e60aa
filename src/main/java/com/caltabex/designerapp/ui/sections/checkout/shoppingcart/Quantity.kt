package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.uiblocks.UIBlock

/**
 * Adds a Quantity to this block first, then applies config to it.
 */
inline fun UIBlock.Quantity(config: Quantity.() -> Unit): Quantity {
    val quantity = addIndexed(Quantity(context)) as Quantity
    quantity.config()
    return quantity
}
