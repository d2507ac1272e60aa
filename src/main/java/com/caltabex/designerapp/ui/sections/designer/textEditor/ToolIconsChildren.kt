/*
 * Gives the editor's bold, italic and underline controls their drawables and adds them as children
 * in that order.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock

class ToolIconsChildren(private val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Each image is set before its control is added, and it is set again every time this block
        // renders.
        editor.bold.image = R.drawable.text_bold
        block.add(editor.bold)
        editor.italic.image = R.drawable.text_italic
        block.add(editor.italic)
        editor.underline.image = R.drawable.text_underline
        block.add(editor.underline)
    }
}
