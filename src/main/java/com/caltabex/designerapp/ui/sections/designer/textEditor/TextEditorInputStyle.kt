/*
 * Styles the text input area in white with 8 units of padding on every side and an 8-unit gap
 * below, growing with weight 1 but never below 64 units tall.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

object TextEditorInputStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            marginBottom = 8f
            backgroundColor = UIConstants.Colors.background.WHITE
            paddingAll = 8f
            flex = 1f
            minHeight = 64f
        }
    }
}
