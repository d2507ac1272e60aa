/*
 * Builds the red row with BlueRowStyle, then adds label, input and spacer cells in that order.
 * With weights 1, 2 and 1 (1 + 2 + 1 = 4), the input gets half the row width.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

/**
 * Red Row
 */
internal class RedRowBlock(private val manualColorInput: ManualColorInput) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock): Unit = with(block) {
        style(BlueRowStyle)
        // Label
        this.UIBlock(RedLabelBlock)
        // Input
        this.UIBlock(RedInputBlock(manualColorInput))
        // Spacer
        this.UIBlock(RedSpacerBlock)
    }
}
