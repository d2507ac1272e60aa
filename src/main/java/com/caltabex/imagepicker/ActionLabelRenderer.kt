/*
 * Renders the button's single child: a text block whose text and colour ActionLabelSetup fills
 * from the validated flag and the picker.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class ActionLabelRenderer(
        private val validated: Boolean,
        private val picker: ImagePickerView
) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        renderChildren.TextBlock(ActionLabelSetup(validated, picker))
    }
}
