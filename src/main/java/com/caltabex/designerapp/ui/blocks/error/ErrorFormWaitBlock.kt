/*
 * Wraps the scroll block as its only child, passing the form and message holder down unchanged.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class ErrorFormWaitBlock(
    private val form: ErrorForm,
    private val userMessage: Ref.ObjectRef<String>
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.renderChildren(ErrorFormScrollBlock(form, userMessage))
    }
}
