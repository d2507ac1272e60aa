/*
 * Draws a blue bar 2 high, pinned to the bottom edge and stretched from left to right. Absolute
 * positioning keeps it out of the siblings' layout.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal object SelectedIndicatorStyle: Function1<UIBlockStyle, Unit> {
    override fun invoke(it: UIBlockStyle): Unit {
        it.backgroundColor = UIConstants.Colors.background.BLUE
        it.height = 2.0f
        it.positionType = YogaPositionType.ABSOLUTE
        it.bottom = 0.0f
        it.left = 0.0f
        it.right = 0.0f
    }
}
