/*
 * Returns a block to an identity transform: scale 1 on both axes and no translation.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal object ResetTransformStyle : (UIBlockStyle) -> Unit {
    override fun invoke(blockStyle: UIBlockStyle) {
        blockStyle.apply {
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
    }
}
