/*
 * Adds a new SeekBarBlock to this block, applies config to it, then returns it.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.SeekBarBlock(config: SeekBarBlock.() -> Unit): SeekBarBlock {
    val uiBlock = addIndexed(
        SeekBarBlock(context)
    )
    uiBlock.config()
    return uiBlock
}
