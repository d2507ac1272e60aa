/*
 * Style function that lays children out left to right, each aligned to the row's top edge instead
 * of stretched.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

internal object RowStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.setFlexDirection(YogaFlexDirection.ROW)
        style.setAlignItems(YogaAlign.FLEX_START)
    }

}
