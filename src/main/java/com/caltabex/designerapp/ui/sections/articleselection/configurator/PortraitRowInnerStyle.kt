/*
 * Makes the inner row full width, lays its children out left to right, and justifies them to the
 * row's end so the labels sit flush there.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object PortraitRowInnerStyle : (UIBlockStyle) -> Unit {
    override operator fun invoke(style: UIBlockStyle) {
        style.widthPercent = 100f
                style.setFlexDirectionRow()
                style.justifyContent = YogaJustify.FLEX_END
            }
}
