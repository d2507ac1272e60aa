/*
 * Turns the footer's model into label setups and passes them to the footer for layout. Each
 * optional model text becomes a TextBlock lambda, or null when the text is absent. These texts are
 * the action button, price, original price, validity, delivery, price info and warning. The
 * orientation then picks renderPortrait or renderLandscape, and both get the same seven arguments
 * in the same order. The delivery label and the action button react to taps. They read
 * footer.model again when the lambda runs or when the tap happens, not from the model captured at
 * the start.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.designerapp.controllers.NavigateBack
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * Used as a function of a UIBlock. priceFontSize is shared by the price, original-price and
 * warning labels. The context is used only to build the delivery popup.
 */
internal class ConfiguratorFooterChildren(
    private val footer: ConfiguratorFooter,
    private val priceFontSize: Float,
    private val context: Context
) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        // This model reference feeds the null checks below. deliveryDetail and disabled are read
        // later from footer.model, so they see whatever model the footer holds at that time.
        val model = footer.model

        // Stays null when the model has no button text; the render call then passes an empty
        // lambda instead.
        val actionButton: (TextBlock.() -> Unit)? = model.actionButtonText?.let { actionButtonText ->
            ActionButtonLabel(actionButtonText, footer)
        }

        val priceLabel: (TextBlock.() -> Unit)? = model.priceText?.let { priceText ->
            {
                // Each label sets creole and strikeThrough explicitly instead of relying on
                // TextBlock defaults.
                color = UIConstants.Colors.foreground.BLACK
                family = CustomFonts.sourceSansProBold
                size = priceFontSize
                lineHeight = 23f
                text = priceText
                maxLines = 1
                creole = null
                strikeThrough = false
                style {
                    // The price, original-price and validity labels all use a fixed 23-unit height
                    // with FLEX_END alignment.
                    height = 23f
                    alignItems = YogaAlign.FLEX_END
                }
            }
        }

        val priceOriginalLabel: (TextBlock.() -> Unit)? = model.priceOriginal?.let { priceOriginal ->
            {
                color = UIConstants.Colors.foreground.GRAY_MID
                size = priceFontSize
                lineHeight = 23f
                // The original price is drawn struck through in mid gray, with 8 units of space on
                // its right.
                strikeThrough = true
                text = priceOriginal
                family = CustomFonts.sourceSansPro
                maxLines = 1
                creole = null
                style {
                    alignItems = YogaAlign.FLEX_END
                    height = 23f
                    marginRight = 8f
                }
            }
        }

        val validToLabel: (TextBlock.() -> Unit)? = model.validTo?.let { validTo ->
            {
                color = UIConstants.Colors.foreground.RED
                size = 16f
                lineHeight = 20f
                maxLines = 3
                text = validTo
                family = CustomFonts.sourceSansPro
                creole = null
                strikeThrough = false
                style {
                    alignItems = YogaAlign.FLEX_END
                    height = 23f
                }
            }
        }

        val deliveryLabel: (TextBlock.() -> Unit)? = model.deliveryText?.let { deliveryText ->
            {
                color = UIConstants.Colors.foreground.DELIVERY_DETAIL
                size = 16f
                lineHeight = 20f
                family = CustomFonts.sourceSansPro
                maxLines = 1
                // Several values here are overwritten further down. creole ends up as the markup
                // string and maxLines ends up as 10, so only the later assignments take effect.
                text = ""
                creole = null
                strikeThrough = false
                style(DeliveryLabelStyle)
                // Appends a markup suffix to the delivery text. The two branches differ only in
                // the hex colour, chosen by dark mode.
                creole = if (UIConstants.darkMode)
                    deliveryText + " \u00f8\u00f8#CCCCCC,\ue990\u00f8\u00f8"
                else
                    deliveryText + " \u00f8\u00f8#878787,\ue990\u00f8\u00f8"
                maxLines = 10

                // Read when the lambda is applied. If it is null, no tap handler is attached and
                // the label does not respond to taps.
                val deliveryDetailText = footer.model.deliveryDetail

                if (deliveryDetailText != null) {
                    // Opens the delivery details in a popup on tap
                    val popupContext = this@ConfiguratorFooterChildren.context
                    doOnTap { action ->
                        if (action == UIBlock.TouchType.TAP)
                            Popup(
                                popupContext,
                                Alert(
                                    popupContext,
                                    AlertItem(popupContext, deliveryText, deliveryDetailText),
                                    null,
                                    listOf(
                                        AlertButton(
                                            popupContext,
                                            Localization.getLocalization("ok"),
                                            NavigateBack
                                        )
                                    )
                                )
                            ).open()
                    }
                }
            }
        }

        // Small gray single-line text with no style block. Unlike the other labels, it is passed
        // on as nullable.
        val priceInfoLabel: (TextBlock.() -> Unit)? = model.priceInfoText?.let { priceInfoText ->
            {
                color = UIConstants.Colors.foreground.GRAY_DARK
                size = 12f
                lineHeight = 15f
                text = priceInfoText
                family = CustomFonts.sourceSansPro
                maxLines = 1
                creole = null
                strikeThrough = false
            }
        }

        // The warning uses the bold price font but allows up to 10 lines and fills the full width
        // with flex 1.
        val warningLabel: (TextBlock.() -> Unit)? = model.warningText?.let { warningText ->
            {
                color = UIConstants.Colors.foreground.BLACK
                family = CustomFonts.sourceSansProBold
                size = priceFontSize
                lineHeight = 23f
                text = warningText
                maxLines = 10
                creole = null
                strikeThrough = false
                style {
                    widthPercent = 100f
                    alignItems = YogaAlign.FLEX_START
                    flex = 1f
                }
            }
        }

        // The orientation is checked on every invoke. Every absent label except priceInfoLabel is
        // replaced with an empty lambda, so the render methods always receive a configurator.
        if (!isLandscape())
            footer.renderPortrait(
                actionButton ?: {},
                priceLabel ?: {},
                priceOriginalLabel ?: {},
                validToLabel ?: {},
                deliveryLabel ?: {},
                priceInfoLabel,
                warningLabel ?: {}
            )
        else
            footer.renderLandscape(
                actionButton ?: {},
                priceLabel ?: {},
                priceOriginalLabel ?: {},
                validToLabel ?: {},
                deliveryLabel ?: {},
                priceInfoLabel,
                warningLabel ?: {}
            )
    }
}

/**
 * The action button's text. A tap reaches the footer's handler only while the footer is enabled.
 */
internal class ActionButtonLabel(private val label: String, private val footer: ConfiguratorFooter) : (TextBlock) -> Unit {
    override fun invoke(block: TextBlock) {
        block.text = label
        // The disabled flag is read at tap time, so changing it takes effect without rebuilding. A
        // null onTapHandler makes the tap do nothing.
        block.doOnTap { if (it == UIBlock.TouchType.TAP && !footer.model.disabled) footer.onTapHandler?.invoke(it) }
    }
}

/**
 * The delivery label starts at the row's start and takes the width left to it.
 */
internal object DeliveryLabelStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.alignSelf = YogaAlign.FLEX_START
        style.flex = 1f
    }
}
