/*
 * Creates an ImageButton with this block's context, adds it via addIndexed, then runs config.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ImageButton(config: ImageButton.() -> Unit) =
  addIndexed(ImageButton(context))
    .apply(config)
