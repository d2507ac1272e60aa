/*
 * Builds a full-width footer bar holding one green text button, sized and padded to clear the
 * bottom and horizontal safe-area insets. Taps on the button reach a single stored callback only
 * while disabled is false; when disabled, the button is drawn at half opacity and taps are
 * dropped. tap() calls the callback directly, without that check.
 */
package com.caltabex.designerapp.ui.blocks

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.TextBlock

open class ContinueFooter(context: Context) : UIBlock(context) {

    /**
     * Only one handler is kept: each doOnTap call replaces the previous one, and while it is null
     * taps do nothing.
     */
    private var callback: ((UIBlock.TouchType) -> Unit)? = null
    var text: String by UIBlockProperty("")
    var disabled: Boolean by UIBlockProperty(false)

    init {
        render {
            style {
                elevation = 16f
                backgroundColor = UIConstants.Colors.background.WHITE
                val verticalPadding = if (Global.wide) 12f else 8f
                paddingTop = verticalPadding
                paddingBottom = getDp(Global.SafeArea.bottom) + verticalPadding
                paddingHorizontal = getDp(Global.SafeArea.horizontal) + 16f
                // The inset is added to both height and bottom padding, so the content height
                // stays fixed: narrow 57 - 8 - 8 = 41, wide 68 - 12 - 12 = 44.
                height = getDp(Global.SafeArea.bottom) + if (Global.wide) 68f else 57f
                widthPercent = 100f
            }
            renderChildren {
                TextBlock {
                    style {
                        backgroundColor = UIConstants.Colors.background.GREEN
                        heightPercent = 100f
                        // Wide layouts use a fixed-width button aligned to the end; narrow ones stretch it.
                        if (Global.wide) {
                            width = 200f
                            // This styles the footer itself, not the button.
                            this@ContinueFooter.style { alignItems = YogaAlign.FLEX_END }
                        } else {
                            this@TextBlock.style { flex = 1f }
                        }
                        alpha = if (this@ContinueFooter.disabled) 0.5f else 1f
                        text = this@ContinueFooter.text
                    }
                    size = 16f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    doOnTap {
                        // Disabled is read at tap time, so toggling it takes effect without
                        // re-registering the callback.
                        if (!this@ContinueFooter.disabled) {
                            callback?.invoke(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Skips the disabled check, so it fires even while the button is dimmed.
     */
    fun tap() {
        callback?.invoke(UIBlock.TouchType.TAP)
    }

    override fun doOnTap(callback: (UIBlock.TouchType) -> Unit) {
        this.callback = callback
    }
}
