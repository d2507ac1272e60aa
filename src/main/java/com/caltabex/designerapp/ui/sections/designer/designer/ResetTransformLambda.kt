/*
 * Clears a block's transform, setting scale back to 1 on both axes and translation back to 0.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

object ResetTransformLambda : Function1<UIBlockStyle, Unit> {
    override fun invoke(style: UIBlockStyle) {
        style.scaleX = 1f
        style.scaleY = 1f
        style.translationX = 0f
        style.translationY = 0f
    }
}
