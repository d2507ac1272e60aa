/*
 * Sets alpha to 1, making a block fully opaque.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle

object NavigationHeaderOpaqueStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.alpha = 1.0f
    }
}
