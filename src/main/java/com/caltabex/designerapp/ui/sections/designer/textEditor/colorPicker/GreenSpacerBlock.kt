/*
 * An empty cell styled by GreenSpacerStyle that fills space at the row's trailing end.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

/**
 * Green Spacer block
 */
internal object GreenSpacerBlock : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) = with(block) {
        style(GreenSpacerStyle)
    }
}
