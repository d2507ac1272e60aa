/*
 * Draws a checkout form row with a switch and a wrapping text label, both bound to a
 * CheckoutGroupContent. Tapping the row writes the flipped Selected value back into that shared
 * content object, moves the switch to match, and then calls validate.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.blocks.SwitchBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class FormSwitch(context: Context) : UIBlock(context) {
    data class Model(
        val current: CheckoutGroupContent,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )
    var model: Model? by UIBlockProperty(null)
    companion object {
        const val ERROR_COLOR = -2554577
    }

    init {
        render {
            style {
                setFlex(1.0f)
                setMinHeight(44f)
                setFlexDirectionRow()
                setJustifyContent(YogaJustify.FLEX_START)
            }

            renderChildren {
                val switchBlock = SwitchBlock {
                    // A null model or a null Selected shows OFF, because only an explicit true
                    // maps to ON.
                    state = (if(model?.current?.Selected == true) SwitchBlock.State.ON else SwitchBlock.State.OFF)
                }

                TextBlock(this) {
                    setColor(UIConstants.Colors.foreground.GRAY_DARK)
                    setSize(14f)
                    setLineHeight(18f)
                    setMaxLines(5)

                    setCreole(model?.current?.Text)

                    style {
                        setPaddingLeft(8f)
                        setAlignItems(YogaAlign.FLEX_START)
                        setFlex(1f)
                    }
                }

                this.doOnTap {
                    if(it == UIBlock.TouchType.TAP) {
                        // Selected is read before it is written, so the switch goes to the new
                        // value. For example, false or null is stored as true and the switch goes
                        // ON. validate runs only from the callback handed to switch.
                        val selected = model?.current?.Selected == true
                        model?.current?.Selected = !selected
                        switchBlock.switch(if(selected) SwitchBlock.State.OFF else SwitchBlock.State.ON) {
                            model?.validate?.invoke()
                        }
                    }
                }
            }
        }
    }
}
