/*
 * Renders one tappable checkout form button from a CheckoutGroupContent as a 44-high text block.
 * Its width, colors and font are chosen from the content's alignment, style type and display type.
 * While model is null, no children are drawn and no tap handler is attached. A tap clears the last
 * form error, then passes the content's action type and URL, plus the updateView and validate
 * callbacks, to FormContentHandler.performAction.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentAlignType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentDisplayType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentStyleType
import com.caltabex.designerapp.ui.blocks.FormErrorBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class FormButton(context: Context) : UIBlock(context) {
    data class Model(
        val current: CheckoutGroupContent,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )

    /**
     * The render block reads this property, so the text, styling and tap action all come from
     * whichever Model is currently set.
     */
    var model: Model? by UIBlockProperty(null)

    init {
        render {
            style {
                height = 44f
            }

            model?.let {
                renderChildren {
                    TextBlock {
                        size = 14f
                        lineHeight = 20f
                        color = UIConstants.Colors.foreground.BLACK

                        // A null Text leaves the TextBlock's text unset instead of clearing it.
                        model?.current?.Text?.let { text = it }

                        style {
                            height = 44f
                            minWidth = 128f
                            paddingHorizontal = 16f

                            // JUSTIFY stretches the button to its parent's full width. Any other
                            // alignment keeps the 128 minimum width with 16 horizontal padding.
                            if (model?.current?.Align == CheckoutGroupContentAlignType.JUSTIFY) {
                                widthPercent = 100f
                            }

                            // The branches are checked in order, so ACTION and DANGER win over
                            // submit. For example, DisplayType SUBMIT with StyleType BUTTON_DANGER
                            // renders red, not green.
                            if (model?.current?.StyleType == CheckoutGroupContentStyleType.BUTTON_ACTION) {
                                backgroundColor = UIConstants.Colors.background.BLUE
                                color = UIConstants.Colors.foreground.FORCE_WHITE
                            } else if (model?.current?.StyleType == CheckoutGroupContentStyleType.BUTTON_DANGER) {
                                backgroundColor = UIConstants.Colors.background.RED
                                color = UIConstants.Colors.foreground.FORCE_WHITE
                            } else if (model?.current?.DisplayType == CheckoutGroupContentDisplayType.SUBMIT ||
                                model?.current?.StyleType == CheckoutGroupContentStyleType.BUTTON_SUBMIT) {
                                backgroundColor = UIConstants.Colors.background.GREEN
                                color = UIConstants.Colors.foreground.FORCE_WHITE
                            } else {
                                // This is the fallback for every other combination. BUTTON_SIMPLE
                                // gets a background of 0 and anything else gets gray, and both use
                                // blue semibold text.
                                backgroundColor = if (model?.current?.StyleType == CheckoutGroupContentStyleType.BUTTON_SIMPLE) 0
                                    else UIConstants.Colors.background.GRAY
                                color = UIConstants.Colors.foreground.BLUE
                                family = CustomFonts.sourceSansProSemibold
                            }
                        }

                    }
                }

                // The handler is registered inside model?.let, so it exists only when a model is
                // set. Touch types other than TAP are ignored.
                doOnTap { t ->
                    if (t == TouchType.TAP) {
                        // The most recent form error is hidden before the action runs.
                        FormErrorBlock.hideLast()
                        FormContentHandler.performAction(context, model?.current?.ActionType, model?.updateView, model?.validate, model?.current?.Url)
                    }
                }
            }
        }
    }

}
