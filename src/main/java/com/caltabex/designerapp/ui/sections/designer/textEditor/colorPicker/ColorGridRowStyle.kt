/*
 * Style for one picker row: full width, children laid out side by side, with 8 of margin below
 * each row.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

object ColorGridRowStyle : (UIBlockStyle) -> Unit {

    override fun invoke(it: UIBlockStyle) {
        it.widthPercent = 100F
        it.flexDirection = YogaFlexDirection.ROW
        it.marginBottom = 8F
    }
}
