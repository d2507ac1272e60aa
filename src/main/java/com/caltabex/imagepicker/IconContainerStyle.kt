/*
 * Gives each provider cell a flex share of 1, capped at 64 wide, with its content centred on both
 * axes.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object IconContainerStyle: Function1<UIBlockStyle, Unit> {
    override fun invoke(it: UIBlockStyle): Unit {
        it.flex = 1.0f
        it.justifyContent = YogaJustify.CENTER
        it.alignItems = YogaAlign.CENTER
        it.maxWidth = 64.0f
    }
}
