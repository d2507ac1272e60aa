/*
 * Style that makes a block take its parent's full height and leaves a bottom margin of 24 below
 * it.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.UIBlockStyle

internal object UpgradeItemHeightStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        with(style) {
            heightPercent = 100f
            marginBottom = 24f
        }
    }
}
