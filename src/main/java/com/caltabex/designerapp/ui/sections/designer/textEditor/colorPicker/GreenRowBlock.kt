/*
 * Builds the green row: applies GreenRowStyle, then adds label, input and spacer cells in that
 * order. With weights 1, 2 and 1 (1 + 2 + 1 = 4), the input gets 2/4, half the row width.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

/**
 * Green Row
 */
internal class GreenRowBlock(private val manualColorInput: ManualColorInput) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock): Unit = with(block) {
        style(GreenRowStyle)
        // Label
        this.UIBlock(GreenLabelBlock)
        // Input
        this.UIBlock(GreenInputBlock(manualColorInput))
        // Spacer
        this.UIBlock(GreenSpacerBlock)
    }
}
