/*
 * Styles a label 14 high, positioned absolutely and centered, whose width comes from the
 * constructor.
 */
package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class BadgeLabelStyle(private val badgeWidth: Int) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.run {
            // The width arrives as an Int, so only whole-unit widths can reach setWidth.
            setWidth(badgeWidth.toFloat())
            setHeight(14F)
            setPositionType(YogaPositionType.ABSOLUTE)
            setJustifyContent(YogaJustify.CENTER)
            setAlignContent(YogaAlign.CENTER)
            // Moves the label up by one unit from its laid-out top.
            setMarginTop(-1F)
        }
    }
}
