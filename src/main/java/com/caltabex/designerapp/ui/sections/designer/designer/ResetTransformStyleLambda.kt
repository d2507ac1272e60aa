/*
 * Style function that sets a block's scale back to 1 and its translation to 0.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal object ResetTransformStyleLambda : (UIBlockStyle) -> Unit {

    override fun invoke(it: UIBlockStyle) {
        it.scaleX = 1.0f
        it.scaleY = 1.0f
        it.translationX = 0.0f
        it.translationY = 0.0f
    }
}
