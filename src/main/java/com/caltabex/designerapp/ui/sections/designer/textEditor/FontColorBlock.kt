/*
 * Applies the font colour row style to a block and renders its children, which add the editor's
 * font colour control.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

internal class FontColorBlock(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(FontColorRowStyle)
        block.renderChildren(FontColorChildren(editor))
    }
}
