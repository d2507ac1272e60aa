/*
 * Renders a form row for one checkout group: a bold title, body text, and a labelled on/off
 * switch, all taken from the model's current content. The tap handler writes the new selection
 * straight into that shared CheckoutGroupContent, animates the switch to match, and only then
 * calls the model's validate callback. With no model set, the texts get null and the switch shows
 * OFF.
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
import com.caltabex.uiblocks.utils.CustomFonts

class FormTitleSwitch(context: Context): UIBlock(context) {
    companion object {
        const val ERROR_COLOR = -2554577
    }

    /**
     * The tap handler mutates current in place, so whoever holds the same CheckoutGroupContent
     * sees the new Selected value without being handed anything back.
     */
    data class Model(val current: CheckoutGroupContent, val updateView: (() -> Unit)?, val validate: (() -> Unit)?)

    // region Model
    var model: Model? by UIBlockProperty(null)
    // endregion

    init {
        render {
            style { flex = 1f }

            renderChildren {
                TextBlock {
                    color = UIConstants.Colors.foreground.GRAY_DARK
                    size = 14f
                    lineHeight = 18f
                    maxLines = 5
                    creole = model?.current?.Title
                    family = CustomFonts.sourceSansProBold
                    style {
                        alignItems = YogaAlign.FLEX_START
                        flex = 1f
                    }
                }
                TextBlock {
                    color = UIConstants.Colors.foreground.GRAY_DARK
                    size = 14f
                    lineHeight = 18f
                    // Body text may wrap to 50 lines, while title and label stop at 5.
                    maxLines = 50
                    creole = model?.current?.Text
                    style {
                        alignItems = YogaAlign.FLEX_START
                        flex = 1f
                    }
                }
                UIBlock {
                    style {
                        flexDirectionRow()
                        justifyContent = YogaJustify.FLEX_START
                        alignContent = YogaAlign.CENTER
                        minHeight = 36f
                    }
                    renderChildren {
                        // Kept in a local so the tap handler animates this same switch instance
                        // rather than waiting for a re-render.
                        val switchBlock = SwitchBlock {
                            // Only Selected == true shows ON; false or null (including a missing
                            // model) shows OFF.
                            state = if (model?.current?.Selected == true) SwitchBlock.State.ON else SwitchBlock.State.OFF
                        }
                        TextBlock {
                            color = UIConstants.Colors.foreground.GRAY_DARK
                            size = 14f
                            lineHeight = 18f
                            maxLines = 5
                            creole = model?.current?.Label
                            style {
                                paddingLeft = 8f
                                alignItems = YogaAlign.FLEX_START
                                flex = 1f
                            }
                        }
                        // Only plain taps toggle; any other touch type is ignored.
                        doOnTap { touchType ->
                            if(touchType == UIBlock.TouchType.TAP) {
                                // Toggle the selection and animate the switch to the new state
                                val selected = model?.current?.Selected == true
                                // A null Selected counts as false, so the first tap sets it to
                                // true.
                                model?.current?.Selected = !selected
                                // The target state comes from the value before the flip, so it
                                // matches the Selected just written; validate waits for the
                                // animation's completion and so sees the updated value.
                                switchBlock.switch(
                                        if(selected) SwitchBlock.State.OFF
                                        else SwitchBlock.State.ON
                                        , onComplete = {
                                                    model?.validate?.invoke()
                                        }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
