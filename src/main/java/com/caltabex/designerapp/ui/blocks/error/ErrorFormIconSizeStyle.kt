/*
 * Style that sets a fixed 42 by 42 size, used for the error icon.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlockStyle

object ErrorFormIconSizeStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.width = 42f
        style.height = 42f
    }
}
