/*
 * An empty UIBlock subclass, plus a builder that adds one to the receiver block, applies config
 * and returns it.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import com.caltabex.uiblocks.UIBlock

class DummyBlock(context: Context) : UIBlock(context)

fun UIBlock.DummyBlock(config: DummyBlock.() -> Unit): DummyBlock {
    val block = addIndexed(DummyBlock(context))
    block.config()
    return block
}
