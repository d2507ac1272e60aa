/*
 * Spacer cell takes flex weight 1, the same as the label cell.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlockStyle

internal object RedSpacerStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) = with(style) {
        flex = 1f
    }
}
