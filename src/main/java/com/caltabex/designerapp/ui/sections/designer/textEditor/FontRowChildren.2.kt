package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

internal class FontRowChildren(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Creates the label block first and the colour block second; keep this order for the row.
        com.caltabex.uiblocks.UIBlock  (FontRowLabelBlock(editor))
        com.caltabex.uiblocks.UIBlock  (FontColorBlock(editor))
    }
}
