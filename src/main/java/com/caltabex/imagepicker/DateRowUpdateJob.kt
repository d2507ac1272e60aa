/*
 * Invokable job that runs rowRaiseUpdate for one date row and then refreshes the picker's adapter,
 * which must be a UIBlockAdapter.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.rows.DateRow
import com.caltabex.uiblocks.recycler.UIBlockAdapter

internal class DateRowUpdateJob(private val dateRow: DateRow,
                                private val imagePicker: ImagePickerView) {

    operator fun invoke() {
        rowRaiseUpdate(imagePicker, dateRow)
        (imagePicker.adapter as UIBlockAdapter<*>).update()
    }

}
