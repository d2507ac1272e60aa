/*
 * Lays out children side by side, with an 8-unit gap above the row and 8 units of padding below
 * it, for TextEditorRowBlock's font row.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

object TextEditorRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            flexDirection = YogaFlexDirection.ROW
            alignItems = YogaAlign.SPACE_BETWEEN
            marginTop = 8f
            paddingBottom = 8f
        }
    }
}
