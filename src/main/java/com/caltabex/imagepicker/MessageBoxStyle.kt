/*
 * Floats the message box centred above the action button, with its side margins widened by the
 * horizontal safe padding.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class MessageBoxStyle(private val picker: ImagePickerView) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        // The button's 32 offset plus its 48 height plus a 23 gap; an inset of 24 gives 127.
        style.bottom = picker.safePadding.bottom + 32F + 48F + 23F
        style.heightAuto()
        style.marginHorizontal = 32F + picker.safePadding.horizontal
        style.alignSelf = YogaAlign.CENTER
        style.paddingHorizontal = 32F
    }
}
