/*
 * Style function that fixes a block's width at 56 units.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.uiblocks.UIBlockStyle

internal object TotalColumnStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.setWidth(56.0f)
    }

}
