/*
 * Builds the add-text button's contents: it applies the button style, adds the plus icon and the
 * label, and then attaches a tap handler.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

internal class LayoutSelectorAddButtonBlock(private val addTextButton: LinkItem, private val selector: LayoutSelector, private val columnWidth: Float) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        renderChildren.style(LayoutSelectorAddButtonStyle(addTextButton, selector, columnWidth))
        renderChildren.Vector(LayoutSelectorAddIcon)
        renderChildren.TextBlock(LayoutSelectorLabel(addTextButton))
        // The handler gets this same block, so a tap can dim the button right away.
        renderChildren.doOnTap(LayoutSelectorAddTapHandler(addTextButton, selector, renderChildren))
    }
}
