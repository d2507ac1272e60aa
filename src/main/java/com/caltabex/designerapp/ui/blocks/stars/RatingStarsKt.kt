/*
 * Adds a RatingStars child to the receiver block, runs config on it, and returns the child.
 */
package com.caltabex.designerapp.ui.blocks.stars

import com.caltabex.uiblocks.UIBlock

fun UIBlock.RatingStars(
    rating: Float,
    config: (RatingStars.() -> Unit)
): RatingStars {
  val block = addIndexed(RatingStars(context, rating))
  block.config()
  return block
}
