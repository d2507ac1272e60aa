/*
 * Styles a block with FontSizeStyle, then fills it with the editor's font-size control through
 * FontSizeChildren.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

class FontSizeBlock(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(FontSizeStyle)
        block.renderChildren(FontSizeChildren(editor))
    }
}
