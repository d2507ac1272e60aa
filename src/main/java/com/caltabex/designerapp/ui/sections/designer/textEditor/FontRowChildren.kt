package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

class FontRowChildren(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Both blocks take the same editor, so their views come from one instance.
        com.caltabex.uiblocks.UIBlock(FontFamilyBlock(editor))
        com.caltabex.uiblocks.UIBlock(FontSizeBlock(editor))

    }
}
