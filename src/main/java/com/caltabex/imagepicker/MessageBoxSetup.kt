/*
 * Applies MessageBoxStyle, bound to the picker, to an image picker message box.
 */
package com.caltabex.imagepicker

internal class MessageBoxSetup(private val picker: ImagePickerView) : (ImagePickerMessageBox) -> Unit {
    override fun invoke(box: ImagePickerMessageBox) {
        box.style(MessageBoxStyle(picker))
    }
}
