/*
 * Draws the selected check mark at size 24, which matches the 24 by 24 box that CheckMarkStyle
 * reserves.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.blocks.atomic.SelectedCheckMark
import com.caltabex.uiblocks.UIBlock

internal object CheckMarkRenderer : Function1<UIBlock, Unit> {

    override fun invoke(uiBlock: UIBlock) {
        uiBlock.SelectedCheckMark(24F, CheckMarkConfig)
    }
}
