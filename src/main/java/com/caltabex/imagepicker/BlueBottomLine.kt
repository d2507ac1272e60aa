/*
 * Gives a block the blue underline look by applying BlueBottomLineStyle to it.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

object BlueBottomLine : ((UIBlock) -> Unit) {
        override fun invoke(block: UIBlock) {
                block.style(BlueBottomLineStyle)
        }
}
