package com.caltabex.imagepicker

import android.view.View
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

/**
 * A null header counts like a switched one: only an explicit false triggers the shift.
 */
internal class HeaderTranslationStyle(
        private val picker: ImagePickerView,
        private val anchor: View
) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        // Shift down by the anchor's height only while a header exists and is not switched
        style.translationY = if (picker.header?.switched == false) anchor.height.getDp() else 0F
    }
}
