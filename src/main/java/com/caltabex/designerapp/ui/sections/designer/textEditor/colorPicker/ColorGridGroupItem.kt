/*
 * Builds one swatch of a colour group. It attaches a ColorGridGroupItemStyle for its look and a
 * ColorGridGroupItemTap for taps, and both share the same grid, block, colour and selected value.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

internal class ColorGridGroupItem(private val size: Float, private val color: IndexedValue<Int>, private val grid: ColorGrid, private val colorItem: Int, private val selected: Int) : (UIBlock) -> Unit {
   override fun invoke(block: UIBlock) {
      block.style(ColorGridGroupItemStyle(size, color, block, grid, colorItem, selected))
      block.doOnTap(ColorGridGroupItemTap(grid, block, colorItem, selected))
   }

}
