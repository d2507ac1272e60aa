/*
 * Style lambda that puts a block's horizontal translation back to zero, removing any sideways
 * offset.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal object CloseSwipeMenuStyle1 : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.translationX = 0f
    }
}
