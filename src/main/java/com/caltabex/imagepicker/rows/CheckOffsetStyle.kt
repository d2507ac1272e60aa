/*
 * Absolute positioning with all edges at zero, then shifted two units left and one unit down.
 */
package com.caltabex.imagepicker.rows

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object CheckOffsetStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        // This must run before the left and top assignments, or it would reset them to zero.
        style.setPositionAll(0f)
        style.left = -2f
        style.top = 1f
    }
}
