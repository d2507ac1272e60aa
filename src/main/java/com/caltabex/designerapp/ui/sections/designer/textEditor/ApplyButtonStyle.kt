/*
 * Lets the apply button's container grow with flex 1 while keeping it at least 64 units tall.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlockStyle

internal object ApplyButtonStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flex = 1F
        style.minHeight = 64F
    }
}
