/*
 * Renders one form label as a single text block, styled by a display type and laid out by wrap and
 * center flags. FormLabel holds a nullable Model, and its render step reads it twice: first to
 * size the outer container, then to set the TextBlock's size, line height, font, colour, width and
 * alignment. The label text is assigned last, inside a block that waits for layout.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentDisplayType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class FormLabel(context: Context) : UIBlock(context) {
    data class Model(val label: String, val displayType: CheckoutGroupContentDisplayType?, val wrap: Boolean, val center: Boolean)

    var model: Model? by UIBlockProperty(null)

    init {
        render {
            style {
                // A null model reads as not wrapping, so only an explicit true stretches the
                // container to full width.
                if (model?.wrap == true){
                    setWidthPercent(100f)
                }
                heightAuto()
            }
            asThisContainsTextWaitForLayout {
                renderChildren {
                    TextBlock {
                        // A null model or null displayType falls to the else branch, which gives
                        // 14f text on an 18f line height in black and sets no font family.
                        when (model?.displayType) {
                            CheckoutGroupContentDisplayType.IMPORTANT -> {
                                size            = 16f
                                lineHeight      = 22f
                                family          = CustomFonts.sourceSansProBold
                                color           = UIConstants.Colors.foreground.BLACK
                            }
                            // Both heading types share the 24f size and 31f line height, and only
                            // the font differs, chosen by checking displayType again.
                            CheckoutGroupContentDisplayType.HEADING_BOLD,
                            CheckoutGroupContentDisplayType.HEADING -> {
                                size            = 24f
                                lineHeight      = 31f
                                family          = if (model?.displayType == CheckoutGroupContentDisplayType.HEADING_BOLD) CustomFonts.sourceSansProBold else CustomFonts.sourceSansProSemibold
                                color           = UIConstants.Colors.foreground.BLACK
                            }
                            CheckoutGroupContentDisplayType.ERROR -> {
                                size            = 14f
                                lineHeight      = 18f
                                color           = UIConstants.Colors.foreground.RED
                                family          = CustomFonts.sourceSansProBold
                                // ERROR text always takes full width, even when wrap is false.
                                style {
                                    setWidthPercent(100f)
                                }
                            }
                            // COLOR shares ERROR's size and red colour but sets no font family and
                            // no full width.
                            CheckoutGroupContentDisplayType.COLOR -> {
                                size            = 14f
                                lineHeight      = 18f
                                color           = UIConstants.Colors.foreground.RED
                            }
                            else -> {
                                size            = 14f
                                lineHeight      = 18f
                                color           = UIConstants.Colors.foreground.BLACK
                            }
                        }
                        style {
                            if (model?.wrap == true){
                                setWidthPercent(100f)
                            }
                            // When center is false or the model is null, children align to
                            // FLEX_START.
                            setAlignItems(if (model?.center == true) YogaAlign.CENTER else YogaAlign.FLEX_START)
                        }
                        // Labels can run to 1000 lines, so long text is not cut short.
                        maxLines = 1000
                        asThisContainsTextWaitForLayout {
                            // With a null model, creole receives null.
                            creole = model?.label
                        }
                    }
                }
            }
        }
    }
}
