/*
 * Builds the send button: styles it, renders the send label as its child and attaches the tap
 * handler that submits the message.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class ErrorFormTapBlock(
    private val form: ErrorForm,
    private val userMessage: Ref.ObjectRef<String>
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ErrorFormSendButtonStyle())
        block.renderChildren(ErrorFormTextBlock)
        block.doOnTap(ErrorFormTapHandler(form, userMessage))
    }
}
