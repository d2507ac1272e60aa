package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

/**
 * Horizontal row taking one flex share, with the same values as ManualColorRowStyle.
 */
class ManualColorInput113231 : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flex = 1f
        style.flexDirection = YogaFlexDirection.ROW
    }
}
