/*
 * Lays out the style icons as a row that starts at the left, with 8 units of left padding.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.uiblocks.UIBlockStyle

object ToolsStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            // In landscape the weight doubles to 2, so the tools take a larger share of the row
            // they share with FontColorBlock.
            flex =  if (isLandscape()) 2f else 1f
            flexDirection = YogaFlexDirection.ROW
            justifyContent = YogaJustify.FLEX_START
            paddingLeft = 8f
        }
    }
}
