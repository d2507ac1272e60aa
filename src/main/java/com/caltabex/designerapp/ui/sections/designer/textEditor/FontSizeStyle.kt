/*
 * Lays out the font-size cell as a row pushed to its right end, with the right padding matching
 * the family cell's left padding.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object FontSizeStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            // A weight of 1.5 against the family cell's 2 gives this cell 1.5/3.5, about 43%, of
            // the shared space.
            flex = 1.5f
            flexDirection = YogaFlexDirection.ROW
            justifyContent = YogaJustify.FLEX_END
            paddingRight = 8f
        }
    }
}
