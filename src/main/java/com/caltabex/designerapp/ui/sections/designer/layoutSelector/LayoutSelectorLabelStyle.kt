/*
 * Fixes a label's box at 128 wide and 48 high, centred on the main axis and aligned to the start
 * on the cross axis.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object LayoutSelectorLabelStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setWidth(128f)
        style.setHeight(48f)
        style.setAlignItems(YogaAlign.FLEX_START)
        style.setJustifyContent(YogaJustify.CENTER)
    }
}
