/*
 * Fixes an icon box at 32 by 32; SvgIconBlock applies this style.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle

internal object IconBoxStyle: Function1<UIBlockStyle, Unit> {
    override fun invoke(it: UIBlockStyle): Unit {
        it.height = 32.0f
        it.width = 32.0f
    }
}
