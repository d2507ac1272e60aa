/*
 * Only sets flex to 1, so the block grows into the free space.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlockStyle

object TextEditorFlexStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            flex = 1f
        }
    }
}
