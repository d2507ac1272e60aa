/*
 * Callback bound to each date row that ProviderImagesCallback builds, forwarding the row and the
 * picker to rowRaiseUpdate.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.rows.DateRow

internal class NewDateRowRaiseAction(private val newDateRow: DateRow,
                                     private val imagePicker: ImagePickerView): () -> Unit {
    override operator fun invoke() {
        rowRaiseUpdate(imagePicker, newDateRow)
    }
}
