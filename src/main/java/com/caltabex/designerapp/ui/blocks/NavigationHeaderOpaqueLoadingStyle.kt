/*
 * Restores full opacity by setting alpha to 1, undoing the hidden style.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle

object NavigationHeaderOpaqueLoadingStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.alpha = 1.0f
    }
}
