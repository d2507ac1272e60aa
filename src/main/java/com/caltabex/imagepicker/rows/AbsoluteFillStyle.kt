/*
 * Pins a block absolutely over its parent by setting absolute positioning and every edge offset to
 * zero.
 */
package com.caltabex.imagepicker.rows

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object AbsoluteFillStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.setPositionAll(0f)
    }
}
