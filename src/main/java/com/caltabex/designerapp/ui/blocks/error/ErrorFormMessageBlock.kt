/*
 * Lays out the comment block above the styled action row, giving both the same message holder
 * object instead of a string value.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class ErrorFormMessageBlock(
    private val userMessage: Ref.ObjectRef<String>,
    private val form: ErrorForm
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.UIBlock(ErrorFormCommentBlock(userMessage))
        block.UIBlock(ErrorFormStyledBlock(form, userMessage))
    }
}
