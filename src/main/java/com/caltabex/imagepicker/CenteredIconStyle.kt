/*
 * Lets an icon cell grow with flex 1 but caps its width at 64. The child is centered on both axes.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object CenteredIconStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.flex = 1f
        style.justifyContent = YogaJustify.CENTER
        style.alignItems = YogaAlign.CENTER
        style.maxWidth = 64f
    }
}
