/*
 * Fixes the mirror label box at 128 by 48, with the text centered on the main axis and aligned to
 * the start on the cross axis.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object MirrorButtonTextStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        with(style) {
            width = 128f
            height = 48f
            alignItems = YogaAlign.FLEX_START
            justifyContent = YogaJustify.CENTER
        }
    }
}
