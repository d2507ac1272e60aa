/*
 * Applies the alignment group style to a block and fills it with the editor's three alignment
 * buttons through AlignGroupChildren.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

internal class AlignGroupBlock(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(AlignGroupStyle)
        block.renderChildren(AlignGroupChildren(editor))
    }
}
