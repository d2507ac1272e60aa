/*
 * Builds one split-row swatch by attaching ColorGridSplitItemStyle for its look and
 * ColorGridSplitItemTap for its tap handling, both bound to this block.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

internal class ColorGridSplitItem(private val size: Float, private val colorItem: Int, private val grid: ColorGrid, private val selected: Int) : (UIBlock) -> Unit {
   override fun invoke(block: UIBlock) {
      block.style(ColorGridSplitItemStyle(size, colorItem, block, grid, selected))
      block.doOnTap(ColorGridSplitItemTap(grid, block, colorItem, selected))
   }
}
