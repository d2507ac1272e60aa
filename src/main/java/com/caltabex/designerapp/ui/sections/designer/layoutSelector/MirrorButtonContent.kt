/*
 * Fills the mirror button block with a style sized from the column width, an icon, the button's
 * label and a tap handler that mirrors the layout.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

internal class MirrorButtonContent(
    private val mirrorButton: LinkItem,
    private val columnWidth: Float,
    private val layoutSelector: LayoutSelector
) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        with(renderChildren) {
            style(LayoutSelectorMirrorButtonStyle(mirrorButton, columnWidth))

            Vector(LayoutSelectorMirrorIcon)

            TextBlock(MirrorButtonText(mirrorButton))

            // MirrorButtonTap ignores other touch types and disabled buttons.
            doOnTap(MirrorButtonTap(mirrorButton, layoutSelector))
        }
    }
}
