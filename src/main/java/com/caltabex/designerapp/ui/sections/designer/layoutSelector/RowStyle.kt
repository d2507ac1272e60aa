/*
 * Style for one grid row: children are placed side by side at the given height, which is not
 * rounded, with 8 units of space below.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

class RowStyle(private val rowHeight: Float) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setHeight(rowHeight)
        style.setMarginBottom(8f)
        style.setFlexDirection(YogaFlexDirection.ROW)
    }
}
