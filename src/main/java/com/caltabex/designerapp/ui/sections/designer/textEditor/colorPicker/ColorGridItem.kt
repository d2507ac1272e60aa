/*
 * Builds a single swatch inline, doing in one place the styling and tap handling that the Split
 * and Group items hand to separate Style and Tap objects.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

internal class ColorGridItem(private val size: Float, private val colorItem: Int, private val grid: ColorGrid, private val selected: Int) : (UIBlock) -> Unit {
   override fun invoke(item: UIBlock) {
      with(item) {
         style {
            width = size
            height = size
            backgroundColor = colorItem
            marginRight = 4f

            // Inside style, this call reaches the item block through the with receiver and applies
            // the triple that grid.setBorders returns for this colour and selected.
            setBorderAndBackground(grid.setBorders(colorItem, selected).first,
               grid.setBorders(colorItem, selected).second,
               grid.setBorders(colorItem, selected).third)
         }

         // A TAP first sends the colour to grid.colorGridCallback, then recomputes the border
         // using the selected value captured when the item was built.
         doOnTap {
            if (it == UIBlock.TouchType.TAP) {
               grid.colorGridCallback?.invoke(colorItem)
               setBorderAndBackground(grid.setBorders(colorItem, selected).first,
                  grid.setBorders(colorItem, selected).second,
                  grid.setBorders(colorItem, selected).third)
            }
         }
      }
   }
}
