/*
 * Builds and opens the font size picker popup in the same way as the font picker. The rows are
 * text labels taken from FontSizeItems, with no preview image. Each row gets a
 * FontSizeItemTapHandler. The row whose Value equals the editor's size is selected, and its index
 * and the row count are passed to FontSizeScrollTask, which scrolls to it after a delay.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import android.content.Context

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoConfigurationResponse
import com.caltabex.designerapp.ui.blocks.atomic.DropDown
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

import kotlin.jvm.internal.Ref

class FontSizePickerOpenHandler(
  private val context: Context,
  private val textSettings: GetTextInfoConfigurationResponse,
  private val editor: TextEditor,
  private val dropDown: DropDown): (UIBlock.TouchType) -> Unit {

  override fun invoke(l: UIBlock.TouchType) {
    val blocks = UIBlock(context)
    blocks.style.setWidthPercent(100f)
    val rowIndex = Ref.IntRef()
    val rowTotalIndex = Ref.IntRef()
    textSettings.FontSizeItems?.forEachIndexed { i, item ->
      if (i != 0) {
        val separator = UIBlock(context)
        separator.style(SizeSeparatorStyle)
        blocks.add(separator)
      }
      // Every item must have a Label, or the !! throws while the popup is being built.
      val row = PopupSelectRow(context, item.Label!!, null, null, null)
      // The float size is truncated before the comparison, so a size of 14.6 selects the item
      // whose Value is 14. If no item matches, rowIndex stays 0.
      row.selected = item.Value == editor.sizeFloat?.toInt()
      rowTotalIndex.element++
      if (item.Value == editor.sizeFloat?.toInt()) {
        rowIndex.element = i
      }
      row.doOnTap(FontSizeItemTapHandler(editor, item, dropDown, textSettings))
      blocks.add(row)
    }
    val picker = Popup(context, blocks)
    picker.open()
    editor.loadingIndicator.showBusy()
    // Scroll to the selected size once the popup has had time to lay out its rows
    CoroutinesHelper.ui(FontSizeScrollTask(picker, rowIndex, rowTotalIndex, editor))
  }


}
