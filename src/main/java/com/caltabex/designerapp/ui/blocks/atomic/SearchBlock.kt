package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

/**
 * Creates a SearchBlock on this block's context, adds it with addIndexed, then applies config.
 */
inline fun UIBlock.SearchBlock(config: SearchBlock.() -> Unit) =
        addIndexed(SearchBlock(context)).apply(config)
