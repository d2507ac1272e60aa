/*
 * Draws a white, elevated bottom bar that shows a price, a struck-through original price, a
 * valid-to date, delivery and warning texts, an optional info text and a green action button. Each
 * render pass reads the current model, builds one formatter lambda per label and passes them to a
 * portrait or landscape layout, picked from the device orientation at that moment. Callers
 * register through doOnTap, and the action button forwards plain taps to that callback only while
 * the model is not disabled.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import android.content.res.Configuration
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.utils.CustomFonts

class ConfiguratorFooter(context: Context) : UIBlock(context) {

    /**
     * Every text field is nullable, and the formatters turn null into an empty string, so a label
     * with no text is still laid out, just empty.
     */
    data class Model(
            var actionButtonText: String? = null,
            var priceText: String? = null,
            var priceOriginal: String? = null,
            var priceInfoText: String? = null,
            var priceInfoURL: String? = null,
            var validTo: String? = null,
            var deliveryText: String? = null,
            var deliveryDetail: String? = null,
            var warningText: String? = null,
            var disabled: Boolean = false
    )
    /**
     * The render block reads every field from this property, so a render pass shows whatever model
     * is assigned at that point.
     */
    var model: Model by UIBlockProperty(Model())
    /**
     * Filled only by the doOnTap override; the shown code invokes it only from the action button's
     * tap handler.
     */
    internal var onTapHandler: ((UIBlock.TouchType) -> Unit)? = null
    override fun doOnTap(callback: (UIBlock.TouchType) -> Unit) {
        this.onTapHandler = callback
    }

    init {

        mount {
            style {
                backgroundColor = UIConstants.Colors.background.WHITE
                elevation = 8f
                paddingTop = 8f
                // The padding adds the safe-area insets, converted with dp, to fixed margins: a
                // converted bottom inset of 20 gives a bottom padding of 28.
                paddingBottom = Global.SafeArea.bottom.dp + 8f
                paddingHorizontal = Global.SafeArea.horizontal.dp + 16f
                widthPercent = 100f
                heightAuto()
            }
        }

        // All labels except the action button share this size, so changing it resizes the whole
        // price area at once.
        val priceFontSize = 18f
        render {
            renderChildren {
                // Format of the action button; taps are only forwarded while the model is not disabled
                val formatActionButton: (String?) -> TextBlock.() -> Unit = { label ->
                    {
                        size = 16f
                        color = UIConstants.Colors.foreground.FORCE_WHITE
                        // The button also sets lineHeight, creole and strikeThrough explicitly, so
                        // its look comes only from this formatter and not from settings left on
                        // the block.
                        text = label ?: ""
                        lineHeight = null
                        maxLines = 1
                        creole = null
                        strikeThrough = false
                        family = CustomFonts.sourceSansPro
                        style {
                            backgroundColor = UIConstants.Colors.background.GREEN
                            // A disabled button stays visible and tappable, but it is drawn at
                            // half opacity and the check below drops its taps.
                            alpha = if (model.disabled) 0.5f else 1f
                        }
                        doOnTap { tap ->
                            if (tap == UIBlock.TouchType.TAP && !model.disabled) {
                                onTapHandler?.invoke(tap)
                            }
                        }
                    }
                }

                val formatPriceLabel: TextBlock.() -> Unit = {
                    text = model.priceText ?: ""
                    size = priceFontSize
                }

                val formatPriceOriginalLabel: TextBlock.() -> Unit = {
                    text = model.priceOriginal ?: ""
                    size = priceFontSize
                    strikeThrough = true
                }

                val formatValidToLabel: TextBlock.() -> Unit = {
                    text = model.validTo ?: ""
                    size = priceFontSize
                }

                // Format of the delivery label; tapping it navigates back
                val formatDeliveryLabel: (String?) -> TextBlock.() -> Unit = { deliveryText ->
                    {
                        // This label shows model.deliveryText only, as passed in from the call
                        // below.
                        text = deliveryText ?: ""
                        size = priceFontSize
                        maxLines = 1
                        style {
                            alignItems = YogaAlign.FLEX_START
                            justifyContent = YogaJustify.FLEX_START
                        }
                        doOnTap { tap ->
                            if (tap == UIBlock.TouchType.TAP) {
                                // This runs on any plain tap, even while the model is disabled.
                                MainActivity.navigation.back()
                            }
                        }
                    }
                }

                // This is null when priceInfoText is null, and both layouts then leave the info
                // block out entirely instead of showing an empty label.
                val formatInfoLabel: (TextBlock.() -> Unit)? = if (model.priceInfoText != null) {
                    {
                        text = model.priceInfoText ?: ""
                        size = priceFontSize
                    }
                } else null

                val formatWarningLabel: TextBlock.() -> Unit = {
                    text = model.warningText ?: ""
                    size = priceFontSize
                    maxLines = 1
                }

                // The orientation is read from the context configuration on every render, so the
                // layout follows the current orientation without any stored state.
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // The formatters are written as TextBlock receiver lambdas, and Kotlin accepts
                    // them for the (TextBlock) -> Unit parameters, which the layouts call with the
                    // block as their argument.
                    renderLandscape(formatActionButton(model.actionButtonText), formatPriceLabel,
                            formatPriceOriginalLabel, formatValidToLabel, formatDeliveryLabel(model.deliveryText),
                            formatInfoLabel, formatWarningLabel)
                } else {
                    renderPortrait(formatActionButton(model.actionButtonText), formatPriceLabel,
                            formatPriceOriginalLabel, formatValidToLabel, formatDeliveryLabel(model.deliveryText),
                            formatInfoLabel, formatWarningLabel)
                }
            }
        }
    }

    /**
     * Stacks the price texts in a growing column: the price, then a row with the original price
     * and valid-to, then a baseline-aligned row with delivery and warning. The action button and
     * the optional info text follow as separate children of the footer.
     */
    fun renderPortrait(formatActionButton: (TextBlock) -> Unit,
                       formatPriceLabel: (TextBlock) -> Unit,
                       formatPriceOriginalLabel: (TextBlock) -> Unit,
                       formatValidToLabel: (TextBlock) -> Unit,
                       formatDeliveryLabel: (TextBlock) -> Unit,
                       formatInfoLabel: ((TextBlock) -> Unit)?,
                       formatWarningLabel: (TextBlock) -> Unit) {

        UIBlock {
            style {
                // Growing and shrinking lets this column take the space left over next to the
                // action button.
                flexGrow = 1f
                flexShrink = 1f
                flexDirection = YogaFlexDirection.COLUMN
            }
            // Nested blocks are reused on each render: their children are rendered (not appended) too.
            renderChildren {

            TextBlock {
                formatPriceLabel(this)
            }

            UIBlock {
                style {
                    flexDirection = YogaFlexDirection.ROW
                }
                renderChildren {
                TextBlock {
                    formatPriceOriginalLabel(this)
                }
                TextBlock {
                    formatValidToLabel(this)
                }
                }
            }

            UIBlock {
                style {
                    flexDirection = YogaFlexDirection.ROW
                    // Baseline alignment keeps the delivery and warning texts on one text line.
                    alignItems = YogaAlign.BASELINE
                }
                renderChildren {
                TextBlock {
                    formatDeliveryLabel(this)
                }
                TextBlock {
                    formatWarningLabel(this)
                }
                }
            }
            }
        }

        TextBlock {
            formatActionButton(this)
        }

        // In portrait the info text sits after the action button, outside the price column.
        if(formatInfoLabel != null) {
            TextBlock {
                formatInfoLabel(this)
            }
        }
    }

    /**
     * Puts all texts in one shrinkable row with the action button in its own block to the right,
     * and places the optional info text between delivery and warning.
     */
    fun renderLandscape(formatActionButton: (TextBlock) -> Unit,
                        formatPriceLabel: (TextBlock) -> Unit,
                        formatPriceOriginalLabel: (TextBlock) -> Unit,
                        formatValidToLabel: (TextBlock) -> Unit,
                        formatDeliveryLabel: (TextBlock) -> Unit,
                        formatInfoLabel: ((TextBlock) -> Unit)?,
                        formatWarningLabel: (TextBlock) -> Unit) {

        // This sets the footer's own direction, so the text row and the button block sit side by
        // side. renderPortrait never sets it.
        style {
            flexDirection = YogaFlexDirection.ROW
        }

        UIBlock {
            style {
                flexGrow = 1f
                flexShrink = 1f
                flexDirection = YogaFlexDirection.ROW
            }
            renderChildren {

            TextBlock {
                formatPriceLabel(this)
            }

            TextBlock {
                formatPriceOriginalLabel(this)
            }

            TextBlock {
                formatValidToLabel(this)
            }

            TextBlock {
                formatDeliveryLabel(this)
            }

            if(formatInfoLabel != null) {
                TextBlock {
                    formatInfoLabel(this)
                }
            }

            TextBlock {
                formatWarningLabel(this)
            }
            }
        }

        // Wrapping the button in its own block keeps it apart from the row that grows and shrinks.
        UIBlock {
            renderChildren {
            TextBlock {
                formatActionButton(this)
            }
            }
        }
    }
}
