package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

/**
 * Root landscape block. It applies LandscapeBlockStyle and passes every formatter and shared ref
 * unchanged to LandscapeRenderChildren.
 */
internal class LandscapeBlock (
                    private val formatValidToLabel: ((TextBlock) -> Unit)?,
                    private val formatDeliveryLabel: ((TextBlock) -> Unit)?,
                    private val formatInfoLabel: ((TextBlock) -> Unit)?,
                    private val formatWarningLabel: ((TextBlock) -> Unit)?,
                    private val formatPriceOriginalLabel: ((TextBlock) -> Unit)?,
                    private val formatPriceLabel: ((TextBlock) -> Unit)?,
                    private val priceWidth: Ref.FloatRef,
                    private val validWidth: Ref.FloatRef,
                    private val infoBlock: Ref.ObjectRef<UIBlock>) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
                block.style(LandscapeBlockStyle)
                // The same Ref instances are forwarded rather than their values, so any change
                // children make is visible to whoever holds these refs.
                block.renderChildren(LandscapeRenderChildren(formatValidToLabel,
                        formatDeliveryLabel,
                        formatInfoLabel,
                        formatWarningLabel,
                        formatPriceOriginalLabel,
                        formatPriceLabel,
                        priceWidth,
                        validWidth,
                        infoBlock))
            }
}
