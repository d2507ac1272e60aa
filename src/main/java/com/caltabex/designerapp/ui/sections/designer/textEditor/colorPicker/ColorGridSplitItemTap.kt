/*
 * Reacts to touches on a split-row swatch. For TAP only, it passes colorItem to
 * grid.colorGridCallback when one is set, then refreshes the block's border from grid.setBorders.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

internal class ColorGridSplitItemTap(private val grid: ColorGrid, private val uiBlock: UIBlock, private val colorItem: Int, private val selected: Int) : (UIBlock.TouchType) -> Unit {
   override fun invoke(touchType: UIBlock.TouchType) {
      if (touchType == UIBlock.TouchType.TAP) {
         grid.colorGridCallback?.invoke(colorItem)

         uiBlock.setBorderAndBackground(grid.setBorders(colorItem, selected).first,
            grid.setBorders(colorItem, selected).second,
            grid.setBorders(colorItem, selected).third)
      }
   }
}
