package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentDisplayType
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

/**
 * One checkout field rendered as an InputBlock. Password mode, enabled state, keyboard button and
 * saved text prefill all come from the model.
 */
open class FormInput(context: Context) : UIBlock(context) {
    data class Model(
        val current: CheckoutGroupContent,
        val bgColor: Int,
        val last: CheckoutGroupContent?,
        val totalItems: Int?,
        val isPassword: Boolean,
        val enabled: Boolean = true, // Flag to let parent control whole form's state
        val keyboard: Boolean = true, // When false, the keyboard is dismissed
    ) {

    }

    /**
     * One-shot request. The next render consumes it and clears it, so later renders do not select
     * and focus again.
     */
    internal var setSelectAllOnFocusFlag = false

    var model: Model? by UIBlockProperty(null)

    /**
     * Takes effect only through the re-render that dispatchUpdate triggers.
     */
    fun selectAndFocus() {
        setSelectAllOnFocusFlag = true
        dispatchUpdate()
    }

    init {
        render {
            style {
                flex = 1f
                maxWidth = when(model?.current?.DisplayType) {
                    CheckoutGroupContentDisplayType.SMALL -> 120f
                    CheckoutGroupContentDisplayType.LARGE -> 240f
                    else -> Float.MAX_VALUE
                }
                minHeight = 44f

                // alpha... if inputs are disabled, fade
                alpha = if ((model?.enabled == true) && (model?.current?.Disabled != true)) {
                    1.0f // full opaque
                } else {
                    0.5f // Fade to 50% opaque
                }
            }

            model?.let { model ->
                renderChildren {
                    InputBlock {
                        // Set password
                        isPassword = model.isPassword

                        // Make enabled
                        enabled = (model.enabled) && (model.current.Disabled != true)

                        // Set input error
                        error = model.current.Error

                        // Set background
                        backgroundColor = model.bgColor

                        style {
                            flex = 1f
                        }

                        if (!model.keyboard) {
                            dismissKeyboard()
                        }

                        // Set input type without suggestions
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

                        // Set next or done button (depends on position in form)
                        if (model?.totalItems == 1) {
                            // Single input in form should always get done button
                            imeOptions = EditorInfo.IME_ACTION_DONE
                        } else {
                            // A null last never matches, so such fields get NEXT.
                            if (model.current == model.last) {
                                // If we're the last in a list of items
                                imeOptions = EditorInfo.IME_ACTION_DONE
                            } else {
                                imeOptions = EditorInfo.IME_ACTION_NEXT
                                // If it's not our last input, set as jump to end when done
                                jumpToEnd = true
                            }
                        }

                        // Set max chars
                        model.current.MaxChars?.let { maxChars = it }

                        // Set text
                        model.current.Text?.let { text = it }

                        // Fill in text based on name
                        if (model.current.Text.isNullOrEmpty()) {
                            // Both names share one saved key, so a value typed as Email can
                            // prefill userName and the other way round.
                            if ((model.current.Name == "userName") || (model.current.Name == "Email")) {
                                persistent(context) {
                                    get(PersistenceKey.FormInputUserName(), null)?.let { savedUserName ->
                                        text = savedUserName
                                    }
                                }
                            }
                        }

                        // Set hint
                        model.current.Prompt?.let { hint = it }

                        // Handle text changing in input
                        doOnChange {
                            // A cleared field is stored as null rather than "". Then the
                            // isNullOrEmpty prefill check and the model agree on "no text".
                            val newText = it.toString().takeIf { it.isNotEmpty() }
                            model.current.Text = newText
                            // Also update the current model
                            this@FormInput.model?.current?.Text = newText

                            if ((model.current.Name == "userName") || (model.current.Name == "Email")) {
                                persistent(context) {
                                    put(PersistenceKey.FormInputUserName(), newText)
                                }
                            }
                        }

                        // Handle select-content-on-focus flag
                        if (setSelectAllOnFocusFlag) {
                            // Cleared before the delay so that a re-render during the 330 ms does
                            // not queue a second select.
                            setSelectAllOnFocusFlag = false
                            CoroutinesHelper.background {
                                // Wait, then select all text and give focus
                                delay(330)
                                // The view calls must run on the UI thread, so execution switches
                                // back after the background wait.
                                CoroutinesHelper.ui {
                                    textView.setSelectAllOnFocus(true)
                                    showKeyboardWithFocus()
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
