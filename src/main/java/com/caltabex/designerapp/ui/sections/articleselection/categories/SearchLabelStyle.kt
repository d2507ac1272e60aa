/*
 * Styles the search label at full width with 24 top padding, and aligns itself, its items and its
 * content to the start.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

internal object SearchLabelStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.apply {
            paddingTop = 24f

            widthPercent = 100f
            alignContent = YogaAlign.FLEX_START
            alignItems = YogaAlign.FLEX_START
            alignSelf = YogaAlign.FLEX_START
        }
    }
}
