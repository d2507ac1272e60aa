/*
 * Applies the swatch border style, passing the block itself so that style can set the block's
 * border.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlock

internal object ColorSwatchBorder : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        with(block) {
            style(ColorSwatchBorderStyle(this))
        }
    }
}
