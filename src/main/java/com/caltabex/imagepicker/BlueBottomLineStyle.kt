/*
 * Styles a block as a 2-pixel blue bar pinned to the bottom edge of its parent.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

object BlueBottomLineStyle : ((UIBlockStyle) -> Unit) {
        override fun invoke(style: UIBlockStyle) {
                style.backgroundColor = UIConstants.Colors.background.BLUE
                style.height = 2f
                // With absolute positioning and bottom, left and right all zero, the bar spans the
                // parent's full width and stays out of the flex flow.
                style.positionType = YogaPositionType.ABSOLUTE
                style.bottom = 0f
                style.left = 0f
                style.right = 0f
        }
}
