/*
 * Style that only adds 32 units of space below the block.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlockStyle

object ErrorFormMarginStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.marginBottom = 32f
    }
}
