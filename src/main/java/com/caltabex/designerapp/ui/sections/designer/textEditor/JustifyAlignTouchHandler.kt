/*
 * Touch handler for the justify button. It records JUSTIFY as the alignment, runs initButtons, and
 * then marks this button selected. It then reapplies the text and line height to the write box.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.TextAlign
import com.caltabex.designerapp.ui.blocks.atomic.ImageButton
import com.caltabex.uiblocks.UIBlock

class JustifyAlignTouchHandler(private val editor: TextEditor, private val button: ImageButton) : (UIBlock.TouchType) -> Unit {

  /**
   * This handler acts on every touch type, not only taps, unlike the row tap handlers.
   */
  override fun invoke(l: UIBlock.TouchType) {
    editor.alignStatus = TextAlign.JUSTIFY
    editor.initButtons()
    button.selected = true
    editor.writeBox.text = editor.textString
    editor.writeBox.lineHeight = editor.sizeFloat
    editor.writeBox.align = 4
  }
}
