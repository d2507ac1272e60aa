/*
 * Adds a new SwitchWithLabelBlock to this block, runs config on it, then returns it.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.SwitchWithLabelBlock(config: SwitchWithLabelBlock.() -> Unit): SwitchWithLabelBlock {
    val uiBlock = addIndexed(
        SwitchWithLabelBlock(context)
    )
    uiBlock.config()
    return uiBlock
}
