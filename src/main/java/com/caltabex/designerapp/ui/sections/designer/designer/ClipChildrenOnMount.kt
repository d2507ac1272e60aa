package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

/**
 * Children drawn past this block's bounds are cut off at its edge.
 */
internal object ClipChildrenOnMount : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.layout.clipChildren = true
        // The row fills the recycler row's height (itemHeight), as the other row blocks do.
        block.style(FlexStyle)
    }
}
