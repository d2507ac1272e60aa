/*
 * Frames the article image with a 4-unit blue border and a check mark child. The overlay is built
 * for every cell, and SelectionOverlayStyle's alpha decides whether it shows.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

internal class SelectionOverlay(private val textHeight: Float, private val selected: Boolean) :
    Function1<UIBlock, Unit> {

    override fun invoke(it: UIBlock) {
        it.apply {
            style(SelectionOverlayStyle(textHeight, selected))
            setBorder(4F, UIConstants.Colors.foreground.BLUE)
            renderChildren(CheckMarkOverlay)
        }
    }
}
