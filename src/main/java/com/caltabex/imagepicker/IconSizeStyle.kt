/*
 * Fixes a block at 32 by 32; ProviderSvgConfig applies it to provider SVG icons.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle

internal object IconSizeStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.height = 32f
        style.width = 32f
    }
}
