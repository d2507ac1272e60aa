/*
 * Style function that sets alpha to 0, leaving the block fully transparent.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle

object InvisibleStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.alpha = 0.0f
    }
}
