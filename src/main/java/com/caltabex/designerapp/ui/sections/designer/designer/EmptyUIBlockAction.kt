/*
 * Accepts a block and leaves it unchanged, adding no style or children.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal object EmptyUIBlockAction : Function1<UIBlock, Unit> {
    override operator fun invoke(block: UIBlock) {
    }
}
