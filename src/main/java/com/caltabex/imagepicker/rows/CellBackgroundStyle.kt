/*
 * Sets only a block's background color; no layout values change.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.uiblocks.UIBlockStyle

internal object CellBackgroundStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.backgroundColor = 0x11FFFFFF
    }
}
