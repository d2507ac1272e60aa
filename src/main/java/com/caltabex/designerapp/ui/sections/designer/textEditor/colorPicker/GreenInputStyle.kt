/*
 * Input cell gets flex weight 2, twice the weight-1 label and spacer cells.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlockStyle

internal object GreenInputStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) = with(style) {
        flex = 2f
    }
}
