/*
 * Lays out the font-family cell as a row whose children start at the left, with 8 units of left
 * padding.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object FontFamilyStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            // Next to FontSizeStyle's flex of 1.5 in the same row, a weight of 2 gives this cell
            // 2/3.5, about 57%, of the shared space.
            flex = 2f
            flexDirection = YogaFlexDirection.ROW
            justifyContent = YogaJustify.FLEX_START
            paddingLeft = 8f
        }
    }

}
