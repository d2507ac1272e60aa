/*
 * Fixes a vector icon's box at 26 by 26; VectorIconBlock applies this style.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle

internal object SvgIconStyle: Function1<UIBlockStyle, Unit> {
    override fun invoke(it: UIBlockStyle): Unit {
        it.height = 26.0f
        it.width = 26.0f
    }
}
