/*
 * Pins the action button absolutely, centred and 48 tall, with its bottom edge 32 above the bottom
 * safe inset (an inset of 24 gives 56). Alpha drops to 0.7 while the picker is disabled.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class ActionButtonStyle(
        private val picker: ImagePickerView
) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.bottom = 32F + picker.safePadding.bottom
        style.height = 48F
        style.elevation = 4F
        style.alignSelf = YogaAlign.CENTER
        style.paddingHorizontal = 32F
        style.alpha = if (picker.enabled) 1f else 0.7f
    }
}
