/*
 * Styles a block with the shared toolbar style and renders the children built by
 * FontColorRowChildren for this editor.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

internal class FontRowBlock(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(TextEditorToolbarStyle)
        block.renderChildren(FontColorRowChildren(editor))
    }
}
