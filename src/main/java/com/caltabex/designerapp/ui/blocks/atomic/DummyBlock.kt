package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import com.caltabex.uiblocks.UIBlock

/**
 * Adds no properties or behaviour beyond what UIBlock itself provides.
 */
class DummyBlock(context: Context) : UIBlock(context)

fun UIBlock.DummyBlock(config: DummyBlock.() -> Unit): DummyBlock {
    // The cast assumes the parent's addIndexed returns the block it was given.
    val block = addIndexed(DummyBlock(context)) as DummyBlock
    block.config()
    return block
}
