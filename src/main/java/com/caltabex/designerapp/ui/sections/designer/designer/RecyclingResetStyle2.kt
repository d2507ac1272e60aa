/*
 * Style lambda that sets a block's horizontal translation back to zero.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal object RecyclingResetStyle2 : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.translationX = 0f
    }
}
