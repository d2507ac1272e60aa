/*
 * Positions the badge container absolutely, outside normal flex flow, in a fixed 38 by 32 box with
 * its children aligned to the flex end.
 */
package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

object NavigationHeaderBadgeFrame : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.alignItems = YogaAlign.FLEX_END
        style.width = 38.0f
        style.height = 32.0f
    }
}
