/*
 * Style function that makes a block fully opaque by setting alpha 1.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle

object ShowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.alpha = 1.0f
    }
}
