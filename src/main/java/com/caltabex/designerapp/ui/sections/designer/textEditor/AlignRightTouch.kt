/*
 * Handles a tap on the right-alignment button by storing RIGHT as the editor's alignment, then
 * pushing the current text, size and alignment into the write box.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.TextAlign
import com.caltabex.designerapp.ui.blocks.atomic.ImageButton
import com.caltabex.uiblocks.UIBlock

internal class AlignRightTouch(private val editor: TextEditor, private val button: ImageButton) : (UIBlock.TouchType) -> Unit {
    override fun invoke(it: UIBlock.TouchType) {
        editor.alignStatus = TextAlign.RIGHT
        editor.initButtons()
        // This runs after initButtons, so marking the tapped button selected is the last change
        // made to it here.
        button.selected = true
        editor.writeBox.text = editor.textString
        editor.writeBox.lineHeight = editor.sizeFloat
        editor.writeBox.align = 3 // right
    }
}
