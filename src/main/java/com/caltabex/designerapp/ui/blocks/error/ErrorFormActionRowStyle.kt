/*
 * Lays children out in a horizontal row 40 units high, 16 units below the content above, with the
 * first and last child pushed to opposite edges.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal class ErrorFormActionRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(blockStyle: UIBlockStyle) = with(blockStyle) {
        setMarginTop(16f)
        setHeight(40f)
        setFlexDirectionRow()
        setJustifyContent(YogaJustify.SPACE_BETWEEN)
    }
}
