/*
 * Gives the count label absolute positioning with all edge offsets at zero, so it spans its parent
 * badge.
 */
package com.caltabex.imagepicker.rows

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object CountLabelStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.setPositionAll(0f)
    }
}
