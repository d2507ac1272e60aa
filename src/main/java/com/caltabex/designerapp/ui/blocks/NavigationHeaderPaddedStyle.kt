/*
 * Pads a block by 16 units on its left and right sides.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle

object NavigationHeaderPaddedStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) { style.paddingHorizontal = 16.0f
    }
}
