/*
 * Positions a block absolutely at the given width and a fixed height of 14, without
 * BadgeLabelStyle's centering or margin.
 */
package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class BadgeWidthStyle(private val badgeWidth: Int) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.run {
            setPositionType(YogaPositionType.ABSOLUTE)
            setWidth(badgeWidth.toFloat())
            setHeight(14F)
        }
    }
}
