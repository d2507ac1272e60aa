/*
 * Runs as a coroutine after a font picker opens. It waits 1.5 seconds, scrolls the popup to the
 * recorded row using the row count, and then hides the busy indicator that FontPickerOpenHandler
 * showed.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.ui.blocks.popup.Popup

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FontPickerScrollTask(private val picker: Popup, private val rowIndex: Ref.IntRef, private val rowTotalIndex: Ref.IntRef, private val editor: TextEditor) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    delay(1500)
    picker.scrollToRow(rowIndex.element, rowTotalIndex.element)
    editor.loadingIndicator.hide()
  }


}
