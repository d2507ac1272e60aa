/*
 * Adds a SelectedCheckMark of the given size here, configures it and returns it.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.SelectedCheckMark(size: Float, config: SelectedCheckMark.() -> Unit): SelectedCheckMark {
    val uiBlock = addIndexed(SelectedCheckMark(context, size))
    uiBlock.config()
    return uiBlock
}
