/*
 * Style that lays children out in a row and aligns them to the top of the cross axis.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

object ErrorFormRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setFlexDirectionRow()
        style.alignItems = YogaAlign.FLEX_START
    }
}
