/*
 * Style that fixes a header icon's width at 48 units.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle

object NavigationHeaderIconStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.width = 48.0f
    }
}
