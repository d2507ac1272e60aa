/*
 * Lays out the alignment group as a row that starts at the left edge, with 8 units of left
 * padding.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object AlignGroupStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        // With flex 2, this group takes twice the free space of any sibling set to flex 1.
        style.flex = 2F
        style.flexDirection = YogaFlexDirection.ROW
        style.justifyContent = YogaJustify.FLEX_START
        style.paddingLeft = 8F
    }
}
