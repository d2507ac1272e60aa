/*
 * Turns a block into a vertical column that grows with weight 1 to fill the space its parent
 * leaves.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

object TextEditorColumnStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            flexDirection = YogaFlexDirection.COLUMN
            flex = 1f
        }
    }
}
