/*
 * Builder that adds a BusyBlock through addIndexed, runs config on it, and returns it.
 */
package com.caltabex.uiblocks.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.BusyBlock(config: BusyBlock.() -> Unit): BusyBlock {
    val busyBlock = addIndexed(BusyBlock(context))
    busyBlock.config()
    return busyBlock
}
