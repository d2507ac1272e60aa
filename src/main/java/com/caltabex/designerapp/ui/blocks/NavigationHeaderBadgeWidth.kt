/*
 * Sizes an absolutely positioned badge box: width from the caller's integer, height fixed at 14,
 * the same box the badge label uses.
 */
package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class NavigationHeaderBadgeWidth(private val labelNotificationWidth: Int) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.width = labelNotificationWidth.toFloat()
        style.height = 14.0f
    }
}
