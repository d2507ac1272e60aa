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
class FormInput(context: Context) : UIBlock(context) {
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
                maxWidth = when(model?.current?.displayType) {
                    CheckoutGroupContentDisplayType.SMALL -> 120f
                    CheckoutGroupContentDisplayType.LARGE -> 240f
                    else -> Float.MAX_VALUE
                }
                minHeight = 44f

                // alpha... if inputs are disabled, fade
                alpha = if ((model?.enabled == true) && (model?.current?.disabled != true)) {
                    1.0f // full opaque
                } else {
                    0.5f // Fade to 50% opaque
                }
            }

            model?.let { model ->
                renderChildren {
                    InputBlock {
                        // Set password
                        setPassword(model.isPassword)

                        // Make enabled
                        setEnabled((model.enabled) && (model.current.disabled != true))

                        // Set input error
                        setError(model.current.error)

                        // Set background
                        setBackgroundColor(model.bgColor)

                        style {
                            flex = 1f
                        }

                        if (!model.keyboard) {
                            dismissKeyboard()
                        }

                        // Set input type without suggestions
                        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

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
                                setJumpToEnd(true)
                            }
                        }

                        // Set max chars
                        model.current.maxChars?.let { setMaxChars(it) }

                        // Set text
                        model.current.text?.let { text = it }

                        // Fill in text based on name
                        if (model.current.text.isNullOrEmpty()) {
                            // Both names share one saved key, so a value typed as Email can
                            // prefill userName and the other way round.
                            if ((model.current.name == "userName") || (model.current.name == "Email")) {
                                context.persistent {
                                    get(PersistenceKey.FormInputUserName(), null)?.let { savedUserName ->
                                        text = savedUserName
                                    }
                                }
                            }
                        }

                        // Set hint
                        model.current.prompt?.let { hint = it }

                        // Handle text changing in input
                        doOnChange {
                            // A cleared field is stored as null rather than "". Then the
                            // isNullOrEmpty prefill check and the model agree on "no text".
                            val newText = it.toString().takeIf { it.isNotEmpty() }
                            model.current.text = newText
                            // Also update the current model
                            this@FormInput.model?.current?.text = newText

                            if ((model.current.name == "userName") || (model.current.name == "Email")) {
                                context.persistent {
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
