/*
 * Gives the editor's own fontFamily control a right padding, then adds that same control as the
 * block's only child.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlock

class FontFamilyChildren(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        editor.fontFamily.style(FontFamilyPaddingStyle)
        block.add(editor.fontFamily)
    }
}
