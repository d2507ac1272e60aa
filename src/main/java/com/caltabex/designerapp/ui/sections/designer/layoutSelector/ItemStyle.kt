/*
 * Style function for one grid cell: it sets a whole-number size from the column width and row
 * height, an 8-unit left gap, centred content and a forced white background.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

class ItemStyle(private val columnWidth: Float, private val rowHeight: Float) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        // Math.rint rounds halves to the even neighbour, so a width of 120.5 becomes 120 and 121.5
        // becomes 122.
        style.setWidth(Math.rint(columnWidth.toDouble()).toFloat())
        style.setHeight(Math.rint(rowHeight.toDouble()).toFloat())
        style.setMarginLeft(8f)
        style.setJustifyContent(YogaJustify.CENTER)
        style.setAlignItems(YogaAlign.CENTER)
        style.setBackgroundColor(UIConstants.Colors.background.FORCE_WHITE)
    }
}
