/*
 * Gives a vector icon a fixed width of 48 and leaves its height unset.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle

object VectorIconStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setWidth(48F)
    }
}
