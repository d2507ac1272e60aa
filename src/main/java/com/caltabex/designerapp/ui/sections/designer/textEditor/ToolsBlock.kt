/*
 * Styles a block with ToolsStyle, then fills it with the three style icons through
 * ToolIconsChildren.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

class ToolsBlock(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ToolsStyle)
        block.renderChildren(ToolIconsChildren(editor))
    }
}
