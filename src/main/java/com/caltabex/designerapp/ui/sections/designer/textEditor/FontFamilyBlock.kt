/*
 * Styles a block with FontFamilyStyle, then fills it with the editor's font-family control through
 * FontFamilyChildren.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

class FontFamilyBlock(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(FontFamilyStyle)
        block.renderChildren(FontFamilyChildren(editor))
    }
}
