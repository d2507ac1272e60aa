/*
 * Adds the editor's fontSize control as the block's only child, with no style applied here.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

class FontSizeChildren(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.add(editor.fontSize)
    }
}
