/*
 * Shows an error-report panel with a multi-line comment field above a row of two buttons, one to
 * decline sending and one to send. Each edit to the field copies its full text into userMessage,
 * and passMessage() returns whatever was last stored there. The two buttons call the two
 * constructor callbacks; a button whose callback is null when the render block runs gets no tap
 * handler. The panel only collects the text and reports taps, so the callback owner must call
 * passMessage() to get the comment.
 */
package com.caltabex.designerapp.ui.blocks.error

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.designerapp.utils.isLargeDisplaySize
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class ErrorMessage(context: Context,
                    var doOnCloseCallback: (() -> Unit)? = null,
                    var doOnMessageCallback: (() -> Unit)? = null): UIBlock(context) {

    /**
     * Starts empty, so passMessage() returns an empty string if the user never typed anything.
     */
    private var userMessage: String = ""

    private val wrapper = ConstraintLayout(context)

    init {
        render {

            style {
                style {
                    // On wide layouts the vertical padding is 12, otherwise 8.
                    val padding = when (Global.wide) {
                        true -> 12F
                        else -> 8F
                    }
                    paddingTop = padding

                    // Adds the bottom safe-area inset, converted with getDp(), so the buttons sit
                    // above it; for example, an inset of 20 on a narrow layout gives 28.
                    paddingBottom = Global.SafeArea.bottom.getDp() + padding

                    widthPercent = 100F
                }

                UIBlock {

                    style {
                        flexDirection = YogaFlexDirection.COLUMN
                    }

                    UIBlock {

                        style { }

                        wrapper.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        InputBlock {
                            style {
                                marginHorizontal = 12F
                            }

                            wrapper.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Falls back to an empty hint when the "comment" key has no
                            // localization.
                            hint = Localization.getLocalization("comment") ?: ""
                            // At most five lines show at once.
                            maxLines = 5
                            enabled = true
                            lineHeight = 60F
                            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                            imeOptions = EditorInfo.IME_ACTION_DONE

                            backgroundColor = UIConstants.Colors.background.FIELDS_DARK
                            // Replaces the stored text with the field's whole current content on
                            // every change, so userMessage always matches the latest text.
                            doOnChange {
                                userMessage = it.toString()
                            }
                        }
                    }

                    UIBlock {

                        style {
                            marginAll = 8F
                            flexDirection = YogaFlexDirection.ROW
                            justifyContent = YogaJustify.SPACE_BETWEEN
                        }

                        // The gray "doNotSend" button; its margins, 36 height and padding match
                        // the blue button.
                        UIBlock {

                            style {
                                backgroundColor = Colors.background.GRAY
                                // Large displays use tighter margins (2 against 4), and the label
                                // text below is also smaller there (12 against 14).
                                marginHorizontal = if (isLargeDisplaySize()) 2F else 4F
                                height = 36F
                                paddingHorizontal = 32F
                                alignContent = YogaAlign.CENTER
                                justifyContent = YogaJustify.CENTER
                            }

                            TextBlock(this) {
                                creole = Localization.getLocalization("doNotSend")
                                size = if (isLargeDisplaySize()) 12F else 14F
                                color = Colors.foreground.BLACK
                                family = CustomFonts.sourceSansProRegular

                            }

                            // The callback is read once, when this block is built, so assigning
                            // doOnCloseCallback later does not change what this button does. Only
                            // a plain TAP calls it; other touch types are ignored.
                            doOnCloseCallback?.let { callback ->
                                doOnTap { tap ->
                                    if (tap == UIBlock.TouchType.TAP) callback()
                                }
                            }

                        }

                        // The blue "sendErrorReport" button, laid out at the opposite end of the
                        // row by SPACE_BETWEEN.
                        UIBlock {

                            style {
                                backgroundColor = Colors.background.BLUE
                                marginHorizontal = if (isLargeDisplaySize()) 2F else 4F
                                height = 36F
                                paddingHorizontal = 32F
                                alignContent = YogaAlign.CENTER
                                justifyContent = YogaJustify.CENTER
                            }

                            TextBlock(this) {
                                creole = Localization.getLocalization("sendErrorReport")
                                size = if (isLargeDisplaySize()) 12F else 14F
                                color = Colors.foreground.WHITE
                                family = CustomFonts.sourceSansProRegular

                            }
                            // Like the gray button, this reads doOnMessageCallback only once, when
                            // the block is built, and only a plain TAP calls it.
                            doOnMessageCallback?.let { callback ->
                                doOnTap { tap ->
                                    if (tap == UIBlock.TouchType.TAP) callback()
                                }
                            }
                        }

                    }

                }

            }

        }
    }

    /**
     * Returns the latest text copied from the field; the field itself is never read here.
     */
    fun passMessage(): String = userMessage
}
