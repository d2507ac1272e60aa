/*
 * Builds a full-width horizontal row holding one swatch for each entry of original, in array
 * order.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock

internal class ColorGridRow(private val original: Array<Int>, private val size: Float, private val grid: ColorGrid, private val selected: Int) : (UIBlock) -> Unit {
   override fun invoke(row: UIBlock) {
      with(row) {
         style {
            widthPercent = 100f
            flexDirection = YogaFlexDirection.ROW
         }

         // An absolutely positioned, full-width block of swatch height is added first. Because it
         // is out of the layout flow, it does not shift the swatches that follow.
         UIBlock {
            style {
               widthPercent = 100f
               height = size
               flexDirection = YogaFlexDirection.ROW
               positionType = YogaPositionType.ABSOLUTE
            }
         }

         // Each colour becomes a ColorGridItem with the same size, grid and selected value. An
         // empty array leaves only the absolute block.
         original.forEach { colorItem ->
            UIBlock(ColorGridItem(size, colorItem, grid, selected))
         }
      }
   }
}
