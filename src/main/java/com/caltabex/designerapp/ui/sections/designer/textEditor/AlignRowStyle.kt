/*
 * Lays out the alignment row horizontally, with 8 units of margin above it and 8 units of padding
 * below its contents.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

internal object AlignRowStyle: (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flexDirection = YogaFlexDirection.ROW
        style.alignItems = YogaAlign.SPACE_BETWEEN
        style.marginTop = 8F
        style.paddingBottom = 8F
    }
}
