/*
 * Styles a block with TextEditorRowStyle and fills it with the font-family and font-size cells
 * through FontRowChildren.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

class TextEditorRowBlock(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(TextEditorRowStyle)
        block.renderChildren(FontRowChildren(editor))
    }
}
