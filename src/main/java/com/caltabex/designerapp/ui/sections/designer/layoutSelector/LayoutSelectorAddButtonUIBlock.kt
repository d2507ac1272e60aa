/*
 * Entry point for the add-text button: it passes the item, the selector and the column width to
 * LayoutSelectorAddButtonBlock, which fills in this block's children.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock

internal class LayoutSelectorAddButtonUIBlock(private val addTextButton: LinkItem, private val selector: LayoutSelector, private val columnWidth: Float) : (UIBlock) -> Unit {
    override fun invoke(uiBlock: UIBlock) {
        uiBlock.renderChildren(LayoutSelectorAddButtonBlock(addTextButton, selector, columnWidth))
    }
}
