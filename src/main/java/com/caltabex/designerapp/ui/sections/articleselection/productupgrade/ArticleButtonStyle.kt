/*
 * Styles the article button as a full-width, 48-unit-high green row, centered in its parent, whose
 * children are centered on the cross axis.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

object ArticleButtonStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setAlignItems(YogaAlign.CENTER)
        style.setWidthPercent(100f)
        style.setAlignSelf(YogaAlign.CENTER)
        style.setHeight(48f)
        style.setBackgroundColor(UIConstants.Colors.background.GREEN)
    }
}
