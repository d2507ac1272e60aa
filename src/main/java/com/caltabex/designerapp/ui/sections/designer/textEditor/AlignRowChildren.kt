/*
 * Adds a single nested block to the row, built by AlignGroupBlock with the same editor.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

internal class AlignRowChildren(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.UIBlock(AlignGroupBlock(editor))
    }
}
