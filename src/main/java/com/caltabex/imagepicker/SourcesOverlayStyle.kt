/*
 * Positions a block absolutely, inset horizontally by the picker's safe padding, spanning from 96
 * below its parent's top to the parent's bottom edge.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class SourcesOverlayStyle(private val picker: ImagePickerView) : ((UIBlockStyle) -> Unit) {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            positionType = YogaPositionType.ABSOLUTE
            left = picker.safePadding.horizontal
            right = picker.safePadding.horizontal
            bottom = 0f
            top = 96f
        }
    }
}
