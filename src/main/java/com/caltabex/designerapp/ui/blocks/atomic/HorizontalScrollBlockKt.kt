/*
 * Adds a HorizontalScrollBlock to this block via addIndexed, then runs config on it.
 */
@file:JvmName("HorizontalScrollBlockKt")

package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.HorizontalScrollBlock(config: HorizontalScrollBlock.() -> Unit): HorizontalScrollBlock {
    return addIndexed(HorizontalScrollBlock(context))
        .also(config)
}
