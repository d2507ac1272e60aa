/*
 * Applies 16 units of padding to all four sides of the styled block.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlockStyle

internal class ErrorFormPaddingStyle : (UIBlockStyle) -> Unit {
    override fun invoke(blockStyle: UIBlockStyle) = with(blockStyle) {
        setPaddingAll(16f)
    }
}
