/*
 * Style that gives an upgrade item inner padding of 16 on the top and both sides and 48 at the
 * bottom, and packs its children toward the start of the main axis.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object UpgradeItemPaddingStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        with(style) {
            paddingBottom = 48f
            paddingTop = 16F
            paddingHorizontal = 16F
            justifyContent = YogaJustify.FLEX_START
        }
    }
}
