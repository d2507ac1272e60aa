/*
 * Styles a container and places the editor's shared apply button inside it.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

internal class ApplyButtonBlock(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ApplyButtonStyle)
        block.add(editor.applyButton)
    }
}
