package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

class FontRowChildren(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Both blocks take the same editor, so their views come from one instance.
        block.UIBlock(FontFamilyBlock(editor))
        block.UIBlock(FontSizeBlock(editor))

    }
}

/**
 * The second row of the same name (FontRowBlock's): the style tools and the colour.
 */
internal class FontColorRowChildren(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Creates the label block first and the colour block second; keep this order for the row.
        block.UIBlock(ToolsBlock(editor))
        block.UIBlock(FontColorBlock(editor))
    }
}
