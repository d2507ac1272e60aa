/*
 * Styles the share container as a full-width Yoga row that wraps its children onto new lines, with
 * 16 units of left padding.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.facebook.yoga.YogaWrap
import com.caltabex.uiblocks.UIBlockStyle

internal object ShareBlockStyleConfigurer: (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setFlexDirectionRow()
        style.setWrap(YogaWrap.WRAP)
        style.setWidthPercent(100f)
        style.setPaddingLeft(16f)
    }
}
