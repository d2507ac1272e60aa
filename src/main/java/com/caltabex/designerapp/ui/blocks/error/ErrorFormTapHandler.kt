/*
 * On a tap, submits the message and goes back; other touch types are ignored.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class ErrorFormTapHandler(private val form: ErrorForm, private val userMessage: Ref.ObjectRef<String>) : (UIBlock.TouchType) -> Unit {
    override fun invoke(event: UIBlock.TouchType) {
        if (event == UIBlock.TouchType.TAP) {
            // Reads the holder's element at tap time, so text stored after the block was built is
            // the text sent.
            form.sendError(userMessage.element)
            MainActivity.navigation.back()
        }
    }
}
