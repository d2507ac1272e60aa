/*
 * Runs as the color picker's close callback and pushes the picked color into the text editor.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker.ColorHelpers
import com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker.ColorPicker

class ColorPickerSaveHandler(private val colorPicker: ColorPicker, private val editor: TextEditor) : () -> Unit {

  override fun invoke() {
    // Nothing changes unless the picker's settings ask to save, so a cancelled pick leaves the
    // editor's color as it was.
    if (colorPicker.settings.save) {
      editor.colorString = ColorHelpers.Decimal.toHexadecimal(colorPicker.settings.color, true, false)
      editor.colorNotSaved = colorPicker.settings.color
      editor.updateColor()
    }
  }

}
