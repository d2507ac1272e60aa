/*
 * A 16 by 16 green square placed absolutely 4 units from its parent's top and right edges.
 */
package com.caltabex.imagepicker.rows

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal object UsedBadgeStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.top = 4f
        // Right is set instead of left, so the badge stays anchored to the right edge whatever the
        // parent's width.
        style.right = 4f
        style.width = 16f
        style.height = 16f

        style.backgroundColor = UIConstants.Colors.background.GREEN
    }
}
