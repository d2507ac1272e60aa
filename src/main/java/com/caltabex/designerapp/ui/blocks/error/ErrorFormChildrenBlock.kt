/*
 * Fills the action row with a cancel button followed by the send button, both sharing the form and
 * message holder.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class ErrorFormChildrenBlock(
    private val form: ErrorForm,
    private val userMessage: Ref.ObjectRef<String>
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.UIBlock(ErrorFormCancelButton())
        block.UIBlock(ErrorFormTapBlock(form, userMessage))
    }
}
