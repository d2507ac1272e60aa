/*
 * Adds an AddImages child to the receiver block, runs config on it, and returns the child.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlock

fun UIBlock.AddImages(config: AddImages.() -> Unit): AddImages {
  val block = addIndexed(AddImages(context))
  block.config()
  return block
}
