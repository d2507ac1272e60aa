/*
 * Applies the separator style to a block and adds no children or content.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal object SeparatorBlock : Function1<UIBlock, Unit> {
    override operator fun invoke(block: UIBlock) {
        block.style(SeparatorStyle);
    }
}
