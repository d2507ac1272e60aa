/*
 * Tap callback attached to each date row that ProviderImagesCallback creates; it runs rowOnTap,
 * then rowRaiseUpdate, then refreshes the picker's UIBlockAdapter.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.rows.DateRow
import com.caltabex.uiblocks.recycler.UIBlockAdapter

internal class NewDateRowTapAction(private val newDateRow: DateRow,
                                   private val imagePicker: ImagePickerView): () -> Unit {
    override operator fun invoke() {
        rowOnTap(imagePicker, newDateRow)
        rowRaiseUpdate(imagePicker, newDateRow)

        (imagePicker.adapter as UIBlockAdapter<*>).update()
    }
}
