/*
 * Adds a PageBlock as an indexed child of any UIBlock, then configures it.
 */
@file:JvmName("PageBlockKt")

package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.PageBlock(
    config: PageBlock.() -> Unit
): PageBlock {
    return addIndexed(PageBlock(context)).apply(config)
}
