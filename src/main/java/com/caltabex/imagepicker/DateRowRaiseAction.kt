/*
 * Wraps a date row and the picker into a no-argument callback that forwards both to
 * rowRaiseUpdate.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.rows.DateRow

internal class DateRowRaiseAction(private val dateRow: DateRow,
                                  private val imagePicker: ImagePickerView): () -> Unit {
    override operator fun invoke() {
        rowRaiseUpdate(imagePicker, dateRow)
    }
}
