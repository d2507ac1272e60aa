/*
 * Collapses a block horizontally by fixing its width at 0.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle

object NavigationHeaderZeroWidthStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.width = 0.0f
    }
}
