/*
 * On a tap, opens a popup that holds a color picker with manual entry turned off, ten swatches per
 * row and labels taken from the text settings. The original color comes from the text's color
 * string, while the preselected color prefers the editor's unsaved color. When the popup closes,
 * the picker and the editor are handed to ColorPickerSaveHandler.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import android.content.Context
import android.graphics.Color

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoConfigurationResponse
import com.caltabex.designerapp.ui.blocks.atomic.DropDown
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker.ColorPicker
import com.caltabex.uiblocks.UIBlock

class ColorPickerTouchHandler(
	private val context: Context,
	private val textSettings: GetTextInfoConfigurationResponse,
	private val textColor: String,
	private val editor: TextEditor,
	private val dropDown: DropDown
) : (UIBlock.TouchType) -> Unit {

	override fun invoke(it: UIBlock.TouchType) {
		when (it) {
			UIBlock.TouchType.TAP -> {
				val block = UIBlock(context)
				val popUp = Popup(context, block)
				val colorPicker = ColorPicker(context)
				colorPicker.enableManualFields = false
				colorPicker.colorsPerRow = 10
				colorPicker.labels = textSettings.ColorPicker
				// Color.parseColor throws IllegalArgumentException if textColor is not a
				// recognized color string, so the popup never opens.
				colorPicker.originalColor = Color.parseColor(textColor)
				// A color picked earlier but not yet saved wins over the text's current color
				val colorNotSaved = editor.colorNotSaved
				if(colorNotSaved == null) {
					colorPicker.selectedColor = Color.parseColor(textColor)
				} else {
					colorPicker.selectedColor = colorNotSaved
				}
				block.add(colorPicker)
				popUp.open()
				popUp.doOnClose(ColorPickerSaveHandler(colorPicker, editor))
			}
			else -> {}
		}
	}

}
