/*
 * Makes the label fill the button's height, with its width set to its single-line text width plus
 * 8, so text 100 wide gets 108.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.components.TextBlock

internal class ActionLabelSizeStyle(
        private val textBlock: TextBlock
) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.heightPercent = 100F
        style.width = textBlock.singleLineWidth + 8F
    }
}
