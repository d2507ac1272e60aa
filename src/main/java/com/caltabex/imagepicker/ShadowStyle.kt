/*
 * Stretches a block over its whole parent with absolute zero offsets on every side and gives it
 * elevation 4.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object ShadowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.positionAll = 0F
        style.elevation = 4F
    }
}
