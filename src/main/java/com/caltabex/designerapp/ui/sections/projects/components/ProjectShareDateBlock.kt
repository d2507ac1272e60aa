/*
 * Renders a full-width input row whose height and line limit depend on the model's multiline flag,
 * with an empty overlay covering the whole block that passes taps to a stored handler. The doOnTap
 * override only stores the callback. The overlay looks the handler up at tap time, so callers may
 * set it before or after rendering.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import android.content.Context
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants

class ProjectShareDateBlock(context: Context) : UIBlock(context) {

    data class Model(
            val prompt: String? = null,
            val value: String? = null,
            val multiline: Boolean = false
    )

    var model: Model by UIBlockProperty(Model())

    init {
        render {
            style {
                // The outer height is the input height plus its 8f bottom margin: 100 + 8 = 108
                // when multiline, 44 + 8 = 52 otherwise.
                height = if (model.multiline) 108f else 52f
                widthPercent = 100f
                paddingHorizontal = 16f
            }
            renderChildren {
                // The input block itself
                InputBlock {
                    style {
                        flex = 1f
                        marginBottom = 8f
                        height = if (model.multiline) 100f else 44f
                    }
                    backgroundColor = UIConstants.Colors.background.FIELDS_DARK
                    enabled = true
                    maxLines = if (model.multiline) 100 else 1
                    color = UIConstants.Colors.foreground.BLACK
                    hint = model.prompt ?: ""
                    text = model.value ?: ""
                }
                // Add touch to have the whole block act as a click-able button
                UIBlock {
                    style {
                        positionType = YogaPositionType.ABSOLUTE
                        // Zero offsets on all edges stretch this overlay over the input declared
                        // before it, so taps anywhere on the block reach it.
                        positionAll = 0f
                    }
                    doOnTap {
                        // The safe call makes taps do nothing until a handler is set.
                        tapHandler?.invoke(it)
                    }
                }
            }
        }
    }

    private var tapHandler: ((TouchType) -> Unit)? = null

    override fun doOnTap(callback: (TouchType) -> Unit) {
        tapHandler = callback
    }

}
