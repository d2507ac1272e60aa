/*
 * Sizes a swatch fill to 42 by 42 and paints it with the given color made opaque, so 0x00123456 is
 * drawn as 0xFF123456.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlockStyle

internal class ColorSwatchFillStyle(
    private val color: Int
) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        with(style) {
            width = 42f
            height = 42f

            // Force a fully opaque alpha channel
            backgroundColor = 0xff000000.toInt() or color
        }
    }
}
