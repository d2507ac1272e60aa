/*
 * Shows a full-width text input in a padded row and passes the entered text to a registered
 * callback when the field loses focus. The render lambda reads model to size the row and to
 * configure one InputBlock, taking the currency path only when currencyFormat is set. doOnChange
 * stores the callback in a field that the focus-out handlers read only when they fire, so it can
 * be registered before or after rendering.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import android.content.Context
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants

class ProjectShareInputBlock(context: Context) : UIBlock(context) {
    /**
     * Holds every input the render lambda reads; all fields have defaults, so Model() gives an
     * empty single-line plain text field.
     */
    data class Model(
            val prompt: String? = null,
            val value: String? = null,
            val multiline: Boolean = false,
            val currencyFormat: InputBlock.CurrencyFormat? = null,
            val isPassword: Boolean = false)

    var model : Model by UIBlockProperty(Model())

    private var changeCallback: ((String) -> Unit)? = null

    init {
        render {
            style {
                // Outer row height is the inner field height plus its 8 bottom margin: 44 + 8 = 52
                // for a single line, 100 + 8 = 108 for multiline.
                height = if (model.multiline) 108f else 52f
                widthPercent = 100f
                paddingHorizontal = 16f
            }

            renderChildren {
                InputBlock {
                    style {
                        flex = 1f
                        marginBottom = 8f
                        height = if(model.multiline) 100f else 44f
                    }
                    isPassword = model.isPassword
                    backgroundColor = UIConstants.Colors.background.FIELDS_DARK
                    enabled = true
                    color = UIConstants.Colors.foreground.BLACK
                    hint = model.prompt ?: ""
                    when(val currencyFormat = model.currencyFormat) {
                        null -> {
                            maxLines = if (model.multiline) 100 else 1
                            text = model.value ?: ""
                            doOnFocusOut {
                                this@ProjectShareInputBlock.changeCallback?.invoke(it) // this block's callback, not the InputBlock's own
                            }
                        }
                        else -> {
                            maxLines = 1
                            this.currencyFormat = currencyFormat
                            // The stored string is parsed as a decimal; null or unparseable text
                            // such as "abc" falls back to 0.
                            currencyValue = model.value?.toBigDecimalOrNull() ?: 0
                            doOnFocusOut {
                                this@ProjectShareInputBlock.changeCallback?.invoke(currencyValue.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    fun doOnChange(callback: (value: String) -> Unit) {
        this.changeCallback = callback
    }
}
