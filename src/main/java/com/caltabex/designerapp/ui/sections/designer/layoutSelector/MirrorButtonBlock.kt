/*
 * Wraps the mirror button in a block and renders its content through MirrorButtonContent, adding
 * no style of its own, so styling and tap handling live in the content.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock

internal class MirrorButtonBlock(
    private val mirrorButton: LinkItem,
    private val columnWidth: Float,
    private val layoutSelector: LayoutSelector
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.renderChildren(MirrorButtonContent(mirrorButton, columnWidth, layoutSelector))
    }
}
