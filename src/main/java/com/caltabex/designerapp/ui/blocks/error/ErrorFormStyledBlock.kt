/*
 * Applies the action-row style, then renders its children, the cancel and send buttons, with the
 * shared form and message holder.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class ErrorFormStyledBlock(
    private val form: ErrorForm,
    private val userMessage: Ref.ObjectRef<String>
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ErrorFormActionRowStyle())
        block.renderChildren(ErrorFormChildrenBlock(form, userMessage))
    }
}
