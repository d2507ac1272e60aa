/*
 * Adds a ToolMenu child to the receiver block, runs config on it, and returns the child.
 */
package com.caltabex.designerapp.ui.blocks.toolmenu

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ToolMenu(
    config: (ToolMenu.() -> Unit)
): ToolMenu {
  val block = addIndexed(ToolMenu(context))
  block.config()
  return block
}
