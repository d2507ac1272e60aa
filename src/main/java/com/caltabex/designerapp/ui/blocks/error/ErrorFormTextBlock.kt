/*
 * Renders the send button's label as a text block; it is a singleton because it holds no state.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

object ErrorFormTextBlock : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.TextBlock(ErrorFormSendText())
    }
}
