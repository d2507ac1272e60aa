/*
 * Renders one sub-content entry of an upgrade item by applying FlexMarginStyle to the block, then
 * filling it with the children that UpgradeContentChildren builds from the item and entry.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock

class SubContentBlock(
    private val item: UpgradeItem,
    private val subContent: CheckoutGroupContent
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(FlexMarginStyle)
        block.renderChildren(
            UpgradeContentChildren(item, subContent)
        )
    }
}
