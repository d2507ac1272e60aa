/*
 * Stacks a vertically scrolling area built from the form above the padded message content; only
 * the content part receives the message holder.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class ErrorFormScrollBlock(
    private val form: ErrorForm,
    private val userMessage: Ref.ObjectRef<String>
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.VerticalScrollBlock(ErrorFormScrollContent(form))
        block.UIBlock(ErrorFormContentBlock(userMessage, form))
    }
}
