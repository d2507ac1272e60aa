/*
 * A style that only sets an 8-unit right padding, used on the font-family control.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlockStyle

object FontFamilyPaddingStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            paddingRight = 8f
        }
    }
}
