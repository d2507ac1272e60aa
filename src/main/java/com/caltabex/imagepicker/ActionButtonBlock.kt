/*
 * Adapts the picker and a context into a block callback that hands the block's rendering to
 * ActionButtonRender.
 */
package com.caltabex.imagepicker

import android.content.Context
import com.caltabex.uiblocks.UIBlock

internal class ActionButtonBlock(
        private val picker: ImagePickerView,
        private val context: Context
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.render(ActionButtonRender(picker, context))
    }
}
