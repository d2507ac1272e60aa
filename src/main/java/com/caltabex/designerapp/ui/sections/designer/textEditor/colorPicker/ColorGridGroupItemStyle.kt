/*
 * Styles a grouped swatch as a square of side size, with a 4-unit right margin.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle

internal class ColorGridGroupItemStyle(private val size: Float, private val color: IndexedValue<Int>, private val uiBlock: UIBlock, private val grid: ColorGrid,
   private val colorItem: Int,
   private val selected: Int) : (UIBlockStyle) -> Unit {
   override fun invoke(blockStyle: UIBlockStyle) {
      blockStyle.width = size
      blockStyle.height = size
      // The fill comes from the indexed colour's value, while the border below is keyed on
      // colorItem.
      blockStyle.backgroundColor = color.value
      blockStyle.marginRight = 4f

      // The border and background come from the triple that grid.setBorders(colorItem, selected)
      // returns. It is called three times, once for each element, and applied to the block being
      // styled.
      uiBlock.setBorderAndBackground(grid.setBorders(colorItem, selected).first,
         grid.setBorders(colorItem, selected).second,
         grid.setBorders(colorItem, selected).third)
   }

}
