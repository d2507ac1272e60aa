/*
 * Styles a block as a swatch filled with the given color by applying ColorSwatchFillStyle.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlock

internal class ColorSwatchFill(
    private val color: Int
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        with(block) {
            style(ColorSwatchFillStyle(color))
        }
    }
}
