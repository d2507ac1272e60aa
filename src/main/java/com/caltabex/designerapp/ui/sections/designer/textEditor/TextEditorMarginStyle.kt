/*
 * Sets an 8-unit margin on every edge, then sets the horizontal margins from the global safe-area
 * inset converted with getDp, and sets flex to 1.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

object TextEditorMarginStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            marginAll = 8f
            flex = 1f
            marginHorizontal = Global.SafeArea.horizontal.getDp()
        }
    }

}
