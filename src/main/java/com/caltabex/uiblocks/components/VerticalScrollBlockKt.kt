/*
 * Adds a VerticalScrollBlock as an indexed child, configures it and returns it.
 */
package com.caltabex.uiblocks.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.VerticalScrollBlock(config: VerticalScrollBlock.() -> Unit): VerticalScrollBlock {
    val block = addIndexed(VerticalScrollBlock(context))
    config(block)
    return block
}
