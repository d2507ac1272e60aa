/*
 * Builds and opens the font picker popup, with one PopupSelectRow per configured font, each
 * showing a preview image and wired to a FontItemTapHandler. While building the rows it records
 * which row matches the editor's current font and how many rows there are. It then shows the busy
 * indicator and hands both values to FontPickerScrollTask, which scrolls later and hides the
 * indicator.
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

class FontPickerOpenHandler(
  private val context: Context,
  private val textSettings: GetTextInfoConfigurationResponse,
  private val editor: TextEditor,
  private val dropDown: DropDown
  ) : (UIBlock.TouchType) -> Unit {

  override fun invoke(l: UIBlock.TouchType) {
    val blocks = UIBlock(context)
    blocks.style.setWidthPercent(100f)

    // The IntRef boxes let the scroll task read the final index and count. rowIndex stays 0 when
    // no font matches, so the first row is the target.
    val rowIndex = Ref.IntRef()
    val rowTotalIndex = Ref.IntRef()

    // When FontItems is null no rows are built and the popup opens empty.
    textSettings.FontItems?.forEachIndexed { i, font ->
      if (i != 0) {
        val separator = UIBlock(context)
        separator.style(SeparatorStyle)
        blocks.add(separator)
      }

      // The preview URL is the base URL followed by the font Id and .png, so an Id of 12 gives the
      // base URL plus 12.png.
      val row = PopupSelectRow(context, "", "${textSettings.PreviewImagesBaseURL}${"%s.png".format(font.Id)}", null, null)
      row.selected = font.Family == editor.fontString
      rowTotalIndex.element++

      if (font.Family == editor.fontString) {
        rowIndex.element = i
      }

      row.doOnTap(
        FontItemTapHandler(editor, font, dropDown, textSettings, context)
      )
      blocks.add(row)
    }

    val picker = Popup(context, blocks)
    picker.open()

    editor.loadingIndicator.showBusy()

    // Scroll to the selected font once the popup has had time to lay out its rows
    CoroutinesHelper.ui(FontPickerScrollTask(picker, rowIndex, rowTotalIndex, editor))
  }


}
