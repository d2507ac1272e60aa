/*
 * Lays prices out in a full-width row with 24 left padding and 32 bottom margin that wraps, so
 * blocks that do not fit move to a new line.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.facebook.yoga.YogaWrap
import com.caltabex.uiblocks.UIBlockStyle

internal object ProjectPriceRowStyle : ((UIBlockStyle) -> Unit) {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            marginBottom = 32f
            setFlexDirectionRow()
            setWrap(YogaWrap.WRAP)
            widthPercent = 100f
            paddingLeft = 24f
        }
    }
}
