/*
 * Applies ScrimStyle, bound to the picker, to the given block.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

internal class ScrimSetup(
        private val picker: ImagePickerView
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ScrimStyle(picker))
    }
}
