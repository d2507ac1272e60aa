/*
 * Adds a CustomInputBlock to the receiver block, applies the config lambda and returns the block.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.CustomInputBlock(config: CustomInputBlock.() -> Unit): CustomInputBlock {
    val block = addIndexed(CustomInputBlock(context))
    config(block)
    return block
}
