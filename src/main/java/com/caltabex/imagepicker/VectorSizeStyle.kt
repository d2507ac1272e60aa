/*
 * Fixes a block at 32 by 32; ProviderVectorConfig applies it to provider vector icons.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle

internal object VectorSizeStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.height = 32f
        style.width = 32f
    }
}
