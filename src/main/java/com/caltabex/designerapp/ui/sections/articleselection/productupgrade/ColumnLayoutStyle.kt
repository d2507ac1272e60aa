/*
 * Column layout style that grows with flex 1 but is capped at a height of 96.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

internal object ColumnLayoutStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle): Unit = with(style) {
        flex = 1F
        maxHeight = 96F
        // The horizontal margin is the safe-area inset from getDp plus 16, so the column clears
        // the safe area on both sides.
        marginHorizontal = Global.SafeArea.horizontal.getDp() + 16F
        flexDirection = YogaFlexDirection.COLUMN
    }
}
