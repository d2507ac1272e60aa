/*
 * Lays out the font colour row horizontally with flex 1 and pushes its items to the end edge,
 * leaving 8 units of right padding.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object FontColorRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flex = 1F
        style.flexDirection = YogaFlexDirection.ROW
        style.justifyContent = YogaJustify.FLEX_END
        style.paddingRight = 8F
    }
}
