/*
 * Child of SelectionOverlay that adds the single styled check mark block.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlock

internal object CheckMarkOverlay : Function1<UIBlock, Unit> {

    override fun invoke(uiBlock: UIBlock) {
        uiBlock.apply {
            this.UIBlock(CheckMarkBlock)
        }
    }
}
