/*
 * Gives a header block a white background, packs its children from the start of the main axis and
 * keeps it at least 156 units tall.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

object TextEditorHeaderStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            backgroundColor = UIConstants.Colors.background.WHITE
            justifyContent = YogaJustify.FLEX_START
            minHeight = 156f
        }
    }
}
