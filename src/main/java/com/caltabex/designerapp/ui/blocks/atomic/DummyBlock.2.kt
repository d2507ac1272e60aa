package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.DummyBlock(config: DummyBlock.() -> Unit): DummyBlock {
    // The cast assumes the parent's addIndexed returns the block it was given.
    val block = addIndexed(DummyBlock(context)) as DummyBlock
    block.config()
    return block
}
