/*
 * Builds a full-width white menu row with an optional bold heading above a single labeled switch.
 * The switch is configured from the constructor's text, initial status and callback. All work
 * happens once, in init, through render, in this order: layout params, column style, heading, then
 * the switch container.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu

import android.content.Context
import android.view.ViewGroup
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.ui.blocks.atomic.SwitchWithLabelBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class HamburgerMenuSwitchItem(
    context: Context,
    val name: String?,
    val text: String?,
    var state: SwitchWithLabelBlock.Status?,
    var callbackSwitch: (() -> Unit)?,
) : UIBlock(context) {

    init {
        render {
            this.layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            this.style {
                this.let {
                    it.alignContent = YogaAlign.FLEX_START
                    it.justifyContent = YogaJustify.FLEX_START
                    it.flexDirection = YogaFlexDirection.COLUMN

                    it.widthPercent = 100.0f
                    it.paddingAll = 16.0f
                    it.backgroundColor = UIConstants.Colors.background.WHITE
                }
            }

            // A null name skips the heading entirely instead of showing an empty line.
            name?.let {
                this.UIBlock {
                    TextBlock(this) {
                        this.style {
                            this@TextBlock.text = it
                            this@TextBlock.size = 18.0f
                            this@TextBlock.family = CustomFonts.sourceSansProBold
                            this@TextBlock.color = UIConstants.Colors.foreground.BLACK
                            this.alignItems = YogaAlign.FLEX_START
                            this.paddingBottom = 8.0f
                        }
                    }
                }
            }

            this.UIBlock {
                // Each setting below is applied only when it is non-null; otherwise the switch
                // keeps its own default label, mode or callback.
                SwitchWithLabelBlock {
                    text?.let {
                        this.label = it
                    }

                    // The status is read once here, so assigning state later does not change the
                    // switch that was already built.
                    state?.let {
                        this.mode = it
                    }

                    // The callback is wrapped in a new lambda that captures the current value of
                    // callbackSwitch. Reassigning that field afterwards does not reach this
                    // switch.
                    callbackSwitch?.let { call ->
                        this.callback = { call() }
                    }
                }
            }
        }
    }
}
