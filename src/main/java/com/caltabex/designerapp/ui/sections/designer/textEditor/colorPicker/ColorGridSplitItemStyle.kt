/*
 * Styles a split-row swatch as a size-by-size square filled with colorItem and followed by a
 * 4-unit right margin.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle

internal class ColorGridSplitItemStyle(private val size: Float, private val colorItem: Int, private val uiBlock: UIBlock, private val grid: ColorGrid, private val selected: Int) : (UIBlockStyle) -> Unit {
   override fun invoke(blockStyle: UIBlockStyle) {
      blockStyle.width = size
      blockStyle.height = size
      blockStyle.backgroundColor = colorItem
      blockStyle.marginRight = 4f

      // The border triple comes from grid.setBorders(colorItem, selected), computed once for each
      // element and applied to the block being styled.
      uiBlock.setBorderAndBackground(grid.setBorders(colorItem, selected).first,
         grid.setBorders(colorItem, selected).second,
         grid.setBorders(colorItem, selected).third)
   }
}
