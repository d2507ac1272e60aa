/*
 * Handles a tap on one font size row. It stores the size in the editor and relabels the dropdown.
 * It sets both the write box size and its line spacing to that number and resets its text. Finally
 * it navigates back out of the popup.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.FontSizeItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoConfigurationResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.DropDown
import com.caltabex.uiblocks.UIBlock

class FontSizeItemTapHandler(
  private val editor: TextEditor,
  private val item: FontSizeItem,
  private val dropDown: DropDown,
  private val textSettings: GetTextInfoConfigurationResponse): (UIBlock.TouchType) -> Unit {


  override fun invoke(t: UIBlock.TouchType) {
    // Only a tap applies the size; other touch types are ignored.
    if (t == UIBlock.TouchType.TAP) {
      editor.sizeFloat = item.Value?.toFloat()
      dropDown.selection = editor.sizeLabel(textSettings, editor.sizeFloat)
      // The item must carry a Value: a null Value leaves sizeFloat null, and this line then
      // throws.
      editor.writeBox.size = editor.sizeFloat!!
      editor.writeBox.text = editor.textString
      editor.writeBox.lineSpacing = editor.sizeFloat
      MainActivity.Companion.navigation.back()
    }
  }


}
