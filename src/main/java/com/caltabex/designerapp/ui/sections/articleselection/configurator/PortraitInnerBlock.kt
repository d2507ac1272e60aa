/*
 * Styles a full-width row that lays its children out horizontally and pushes them to the end of
 * the row. It then fills the row with the portrait warning and price labels through
 * PortraitPriceChildren. The priceWidth holder passes through unchanged, so those labels can add
 * their measured widths to it.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

internal class PortraitInnerBlock (
                private val formatWarningLabel: ((TextBlock) -> Unit)?,
                private val formatPriceOriginalLabel: ((TextBlock) -> Unit)?,
                private val formatPriceLabel: ((TextBlock) -> Unit)?,
                private val priceWidth: Ref.FloatRef) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
                    block.style(PortraitRowInnerStyle)
                    block.renderChildren(PortraitPriceChildren(formatWarningLabel,
                            formatPriceOriginalLabel,
                            formatPriceLabel,
                            priceWidth))
                }
}
