/*
 * Sets only flex to 0, so the block keeps its size instead of growing.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.UIBlockStyle

internal object ZeroFlexStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flex = 0f
    }
}
