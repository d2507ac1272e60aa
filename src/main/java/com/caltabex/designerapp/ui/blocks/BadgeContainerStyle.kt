/*
 * Takes a block out of normal layout and gives it a fixed 48 by 32 box whose children line up at
 * the cross-axis end.
 */
package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

object BadgeContainerStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.run {
            setPositionType(YogaPositionType.ABSOLUTE)
            setAlignItems(YogaAlign.FLEX_END)
            setWidth(48F)
            setHeight(32F)
        }
    }
}
