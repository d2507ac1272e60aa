/*
 * Builds the blue label cell: applies BlueLabelStyle to the given block, then adds a TextBlock
 * configured by BlueLabelText.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

/**
 * Label for the Blue parameter
 */
internal object BlueLabelBlock : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock): Unit = with(block) {
        style(BlueLabelStyle)
        TextBlock(BlueLabelText)
    }
}
