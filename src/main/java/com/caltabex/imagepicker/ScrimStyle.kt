/*
 * Lays a half-transparent white strip across the full width at the bottom, exactly as tall as the
 * bottom safe padding, so a zero inset gives it zero height.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal class ScrimStyle(private val picker: ImagePickerView) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.left = 0F
        style.right = 0F
        style.bottom = 0F
        style.height = picker.safePadding.bottom
        style.backgroundColor = UIConstants.Colors.background.WHITE
        style.alpha = 0.5F
    }
}
