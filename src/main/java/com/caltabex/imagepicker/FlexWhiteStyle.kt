/*
 * Works like FlexOneStyle with a white background: the block fills the free space and paints it
 * white.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal object FlexWhiteStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flex = 1f
        style.backgroundColor = UIConstants.Colors.background.WHITE
    }
}
