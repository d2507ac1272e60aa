/*
 * Adds the selected provider's underline by applying SelectedIndicatorStyle to the block.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

internal object SelectedIndicatorBlock: Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock): Unit {
        it.style(SelectedIndicatorStyle)
    }
}
