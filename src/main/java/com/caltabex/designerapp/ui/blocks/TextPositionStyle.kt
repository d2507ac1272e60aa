/*
 * Takes a block out of normal layout and sets every edge offset to zero, so it stretches over its
 * parent's box.
 */
package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

object TextPositionStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.run {
            setPositionType(YogaPositionType.ABSOLUTE)
            setPositionAll(0F)
        }
    }
}
