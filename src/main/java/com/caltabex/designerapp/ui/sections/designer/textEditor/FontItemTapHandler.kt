/*
 * Handles a tap on one font row of the font picker popup. It makes that font the editor's font,
 * updates the dropdown label, loads the font, sets the write box text again, and then navigates
 * back.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import android.content.Context

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.FontItemExport
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoConfigurationResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.DropDown
import com.caltabex.uiblocks.UIBlock

class FontItemTapHandler(
  private val editor: TextEditor,
  private val font: FontItemExport,
  private val dropDown: DropDown,
  private val textSettings: GetTextInfoConfigurationResponse,
  private val context: Context) : (UIBlock.TouchType) -> Unit {

  override fun invoke(t: UIBlock.TouchType) {
    // Other touch types are ignored, so the popup stays open until a real tap.
    if (t == UIBlock.TouchType.TAP) {
      editor.fontString = font.Family.toString()
      dropDown.selection = editor.fontLabel(textSettings, editor.fontString)
      // The font is only loaded when fontString is non-null.
      editor.fontString?.let { editor.loadFont(context, textSettings, editor, it) }
      editor.writeBox.text = editor.textString
      // Navigating back leaves the popup once the choice has been applied.
      MainActivity.Companion.navigation.back()
    }
  }


}
