/*
 * Creates a VerticalScrollBlock, adds it to the receiver through addIndexed, then applies config
 * to it and returns it.
 */
@file:JvmName("VerticalScrollBlockKt")

package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.VerticalScrollBlock(
    config: VerticalScrollBlock.() -> Unit
): VerticalScrollBlock {
    val myBlock = addIndexed(
        VerticalScrollBlock(
            context
        )
    )
    config(myBlock)
    return myBlock
}
