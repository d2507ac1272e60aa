/*
 * Label cell layout: flex weight 1, with justifyContent CENTER centering the cell's children along
 * its main axis.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object GreenLabelStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) = with(style) {
        flex = 1f
        justifyContent = YogaJustify.CENTER
    }
}
