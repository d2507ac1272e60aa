/*
 * Styles a category row at full width in a horizontal direction with space between items, and adds
 * 16 horizontal padding only on wide layouts.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle

internal object CategoryRowStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.apply {
            widthPercent = 100f
            paddingHorizontal = if (Global.wide) 16f else 0f
            setFlexDirectionRow()
            justifyContent = YogaJustify.SPACE_BETWEEN
        }
    }
}
