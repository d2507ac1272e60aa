/*
 * Gives a text block the fixed label "R: "; applying it replaces any text the block held.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.components.TextBlock

internal object RedLabelText : (TextBlock) -> Unit {
    override fun invoke(block: TextBlock) = with(block) {
        text = "R: "
    }
}
