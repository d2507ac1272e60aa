/*
 * Lays out the upgrade container as a vertical column, inset 16 units on each side, with 16 units
 * of bottom padding.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

object UpgradeContainerStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setMarginHorizontal(16f)
        style.setPaddingBottom(16f)
        style.setFlexDirection(YogaFlexDirection.COLUMN)
    }
}
