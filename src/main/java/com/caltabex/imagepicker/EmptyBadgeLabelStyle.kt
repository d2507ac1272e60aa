/*
 * Sets exactly the same properties and values as BadgeLabelStyle: an absolutely positioned,
 * content-centered box of the given width and 14-unit height.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class EmptyBadgeLabelStyle(private val width: Int): (UIBlockStyle) -> Unit
{
    override fun invoke(style: UIBlockStyle)
    {
        style.width = width.toFloat()
        style.height = 14F
        style.positionType = YogaPositionType.ABSOLUTE

        style.justifyContent = YogaJustify.CENTER
        style.alignContent = YogaAlign.CENTER

        // The negative top margin lifts the label by one unit.
        style.marginTop = -1F
    }
}
