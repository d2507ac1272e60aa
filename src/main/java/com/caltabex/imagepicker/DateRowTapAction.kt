/*
 * No-argument tap callback for a date row that passes the row to rowOnTap, then to rowRaiseUpdate,
 * and finally refreshes the picker's adapter.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.rows.DateRow
import com.caltabex.uiblocks.recycler.UIBlockAdapter

internal class DateRowTapAction(private val dateRow: DateRow,
                                private val imagePicker: ImagePickerView): () -> Unit {
    override operator fun invoke() {
        rowOnTap(imagePicker, dateRow)
        rowRaiseUpdate(imagePicker, dateRow)

        (imagePicker.adapter as UIBlockAdapter<*>).update()
    }
}
