/*
 * Positions an overlay absolutely, from the top down to 64 above the bottom, and centers its
 * children on both axes.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.utils.isSmallDevice
import com.caltabex.uiblocks.UIBlockStyle

object ProjectsOverlayStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.top = 0f
        style.bottom = 64f
        // Small devices get 4 of side inset instead of 48.
        style.positionHorizontal = if (isSmallDevice()) 4f else 48f
        style.justifyContent = YogaJustify.CENTER
        style.alignItems = YogaAlign.CENTER
    }
}
