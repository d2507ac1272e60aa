/*
 * Styles the description container as a full-width horizontal row with 24 side padding, 32 bottom
 * margin, and its children aligned to the top.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

internal object DescriptionRowStyle : ((UIBlockStyle) -> Unit) {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            alignItems = YogaAlign.FLEX_START
            widthPercent = 100f
            paddingHorizontal = 24f
            marginBottom = 32f
            setFlexDirectionRow()
        }
    }
}
