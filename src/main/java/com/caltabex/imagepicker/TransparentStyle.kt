/*
 * Style callback that sets alpha to zero, so the recycler starts transparent before its fade-in.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle

internal object TransparentStyle: (UIBlockStyle) -> Unit {
    override operator fun invoke(style: UIBlockStyle) {
        style.alpha = 0f
    }
}
