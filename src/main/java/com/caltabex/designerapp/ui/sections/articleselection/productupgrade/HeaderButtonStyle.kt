/*
 * Styles the header button with the same full-width, centered, 48-unit-high layout as
 * ArticleButtonStyle; only the white background differs.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

object HeaderButtonStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setAlignItems(YogaAlign.CENTER)
        style.setWidthPercent(100f)
        style.setAlignSelf(YogaAlign.CENTER)
        style.setHeight(48f)
        style.setBackgroundColor(UIConstants.Colors.background.WHITE)
    }
}
