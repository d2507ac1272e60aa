/*
 * Style that lets a block grow to fill free space (flex 1) and stacks its children vertically.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

internal object UpgradeItemColumnStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flex = 1f
        style.flexDirection = YogaFlexDirection.COLUMN
    }
}
