package com.caltabex.imagepicker.rows

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

object AbsoluteFillStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            setPositionType(YogaPositionType.ABSOLUTE)
            // Zero offsets on all sides stretch the block over its parent, outside normal flow.
            setPositionAll(0f)
        }
    }
}
