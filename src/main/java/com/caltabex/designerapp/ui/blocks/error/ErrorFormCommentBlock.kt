/*
 * Renders a multi-line comment input that mirrors its text into a Ref.ObjectRef supplied by the
 * caller. Anyone holding that same reference can read the latest comment without registering a
 * callback. Until the user types, the element keeps whatever value the caller gave it.
 */
package com.caltabex.designerapp.ui.blocks.error

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import kotlin.jvm.internal.Ref

internal class ErrorFormCommentBlock(
    private val userMessage: Ref.ObjectRef<String>
) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        block.renderChildren {
            InputBlock {
                // orEmpty turns a missing translation into an empty hint instead of null.
                hint = Localization.getLocalization("comment").orEmpty()
                maxLines = 5
                enabled = true
                inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                imeOptions = EditorInfo.IME_ACTION_DONE
                backgroundColor = UIConstants.Colors.background.FIELDS_DARK

                // Keeps the typed comment in the holder shared with the form
                doOnChange {
                    // Each change replaces the whole stored string, so clearing the field leaves
                    // an empty string rather than the old text.
                    userMessage.element = it.toString()
                }
            }
        }
    }
}
