/*
 * Builds the red label cell: applies BlueLabelStyle (flex 1, centered) to the given block, then
 * adds a TextBlock configured by RedLabelText.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

/**
 * Label for the Red parameter
 */
internal object RedLabelBlock : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock): Unit = with(block) {
        style(BlueLabelStyle)
        TextBlock(RedLabelText)
    }
}
