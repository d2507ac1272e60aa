/*
 * Applies padding to the block, then renders the message area inside it, passing the shared
 * message holder and form along.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class ErrorFormContentBlock(
    private val userMessage: Ref.ObjectRef<String>,
    private val form: ErrorForm
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ErrorFormPaddingStyle())
        block.renderChildren(ErrorFormMessageBlock(userMessage, form))
    }
}
