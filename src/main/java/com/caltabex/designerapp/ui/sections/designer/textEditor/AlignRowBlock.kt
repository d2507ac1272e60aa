/*
 * Applies the alignment row style to a block and renders its children, which nest the alignment
 * group block inside it.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

internal class AlignRowBlock(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(AlignRowStyle)
        block.renderChildren(AlignRowChildren(editor))
    }

}
