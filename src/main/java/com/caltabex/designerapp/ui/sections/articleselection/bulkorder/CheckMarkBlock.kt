/*
 * Gives the check mark its absolute corner placement through CheckMarkStyle and renders the mark
 * itself through CheckMarkRenderer.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlock

internal object CheckMarkBlock : Function1<UIBlock, Unit> {

    override fun invoke(uiBlock: UIBlock) {
        uiBlock.apply {
            style(CheckMarkStyle)
            renderChildren(CheckMarkRenderer)
        }
    }
}
