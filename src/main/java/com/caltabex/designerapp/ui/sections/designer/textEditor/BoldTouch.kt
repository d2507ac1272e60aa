/*
 * Toggles bold on each tap, treating a null status as off, and copies the new state to the button
 * and the write box.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.ui.blocks.atomic.ImageButton
import com.caltabex.uiblocks.UIBlock

internal class BoldTouch(private val button: ImageButton, private val editor: TextEditor) : (UIBlock.TouchType) -> Unit {
    override fun invoke(it: UIBlock.TouchType) {
        // This is computed from the old status, so it matches the value stored on the next line; a
        // null status becomes true on the first tap.
        button.selected = !(editor.boldStatus ?: false)
        editor.boldStatus = !(editor.boldStatus ?: false)
        editor.writeBox.text = editor.textString
        editor.writeBox.bold = (editor.boldStatus ?: false)
    }
}
