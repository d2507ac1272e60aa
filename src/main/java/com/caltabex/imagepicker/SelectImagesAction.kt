/*
 * Syncs the picker's selection with the selected flags of one image row: selected ids are added,
 * unselected ids are removed, and then the date row is asked to refresh.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.rows.DateRow

internal class SelectImagesAction(private val thisImageRow: List<ImageController>,
                                  private val currentDateRow: DateRow,
                                  private val imagePicker: ImagePickerView): () -> Unit {

    override operator fun invoke() {
        thisImageRow.forEach { select ->
            if (select.selected) {
                // This check ensures a selected id is never added twice.
                if (!imagePicker.selection.contains(select.id)) {
                    imagePicker.selection.add(select.id)
                }
            }
            else imagePicker.selection.remove(select.id)
        }

        currentDateRow.raiseUpdate()
    }
}
