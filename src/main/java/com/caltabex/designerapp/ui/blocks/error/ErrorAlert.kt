/*
 * Builds a red, elevated error alert holding one full-width text child that shows a label and then
 * an underlined action label; the DSL function adds it to a parent block, then applies the
 * caller's settings.
 */
package com.caltabex.designerapp.ui.blocks.error

import android.content.Context
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class ErrorAlert(context: Context): UIBlock(context) {
    var label by UIBlockProperty<String?>(null);
    var actionLabel by UIBlockProperty<String?>(null);

    /**
     * Assigned only inside renderChildren, so reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textblock: TextBlock

    init {
        autosize = true

        render {
            style {
                backgroundColor = UIConstants.Colors.background.RED
                elevation = 5f
                setPaddingAll(16f)
            }

            renderChildren {
                // The text is built from label and actionLabel when this block runs; Kotlin string
                // templates turn a null value into the literal text null.
                textblock = TextBlock {
                    style {
                        widthPercent = 100f
                    }
                    // Label followed by the underlined action label
                    setCreole("${this@ErrorAlert.label}  __${this@ErrorAlert.actionLabel}__")
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    size = 16f
                    maxLines = 100
                }
            }
        }
    }
}
