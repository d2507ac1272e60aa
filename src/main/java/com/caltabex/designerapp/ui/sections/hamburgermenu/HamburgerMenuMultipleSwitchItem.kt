/*
 * Builds a full-width white menu row that stacks an optional bold heading above a column of switch
 * rows supplied by the caller. All work happens once, in init, through render. It sets the layout
 * params and column style first. It then adds a heading child only when name is non-null. It
 * always adds a container for the switches.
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

class HamburgerMenuMultipleSwitchItem(
    context: Context,
    val name: String?,
    private val switches: ArrayList<SwitchWithLabelBlock>?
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

            // When name is null, no heading block is created at all, so the switch container
            // becomes the first child.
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

            // The container is added even when switches is null or empty, and then it has no
            // children.
            this.UIBlock {
                switches?.let {
                    for (switch in it) {
                        // Each passed switch gets a 4-point vertical margin before it is attached,
                        // so the caller's own block objects are restyled, not fresh ones.
                        switch.style {
                            marginVertical = 4.0f
                        }
                        this.add(switch)
                    }
                }
            }
        }
    }
}
