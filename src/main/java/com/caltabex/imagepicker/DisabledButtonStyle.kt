/*
 * Dims a block to 0.7 alpha, matching the disabled alpha in ActionButtonStyle.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle

internal object DisabledButtonStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.alpha = 0.7F
    }
}
