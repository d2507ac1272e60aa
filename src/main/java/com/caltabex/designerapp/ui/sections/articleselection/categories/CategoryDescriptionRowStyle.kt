/*
 * Styles a full-width horizontal row that gets 16 horizontal padding only when Global.wide is set.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle

internal object CategoryDescriptionRowStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.apply {
            widthPercent = 100f
            paddingHorizontal = if (Global.wide) 16f else 0f
            setFlexDirectionRow()
            // SPACE_BETWEEN pins the first and last children to the row edges and spreads the rest
            // evenly.
            justifyContent = YogaJustify.SPACE_BETWEEN
        }
    }
}
