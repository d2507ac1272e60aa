/*
 * Enables the editor's font colour control on every render and adds it to the block.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

internal class FontColorChildren(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        editor.fontColor.enabled = true
        block.add(editor.fontColor)
    }
}
