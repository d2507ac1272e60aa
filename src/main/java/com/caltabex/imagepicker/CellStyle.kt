/*
 * Lays out a picker cell that grows to share its row's free space, is capped at 64 wide and
 * centers its children on both axes.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object CellStyle : (UIBlockStyle) -> Unit
{
    override fun invoke(style: UIBlockStyle)
    {
        style.flex = 1F
        style.justifyContent = YogaJustify.CENTER
        style.alignItems = YogaAlign.CENTER
        style.maxWidth = 64F
    }
}
