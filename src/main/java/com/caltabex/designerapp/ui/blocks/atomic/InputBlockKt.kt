/*
 * Creates an InputBlock with this block's context, adds it via addIndexed, then runs config.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.InputBlock(config: InputBlock.() -> Unit) =
  addIndexed(InputBlock(context))
    .apply(config)
