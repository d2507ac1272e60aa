/*
 * Returns true only while the selection count is below maximumSelection, so with a maximum of 5,
 * four selected images give true and five give false.
 */
package com.caltabex.imagepicker

internal class MaximumSelectionCheck(private val imagePicker: ImagePickerView): () -> Boolean {
    override operator fun invoke() = imagePicker.selection.size < imagePicker.maximumSelection
}
