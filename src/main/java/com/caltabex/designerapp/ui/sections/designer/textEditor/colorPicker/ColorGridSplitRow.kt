/*
 * Builds the split row: a styled horizontal container, then an absolutely positioned spacer, then
 * swatches taken from the end of myColors.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

internal class ColorGridSplitRow(private val myColors: MutableList<Int>, private val splitRows: Int, private val size: Float, private val grid: ColorGrid, private val selected: Int) : (UIBlock) -> Unit {
   override fun invoke(block: UIBlock) {
      with(block) {
         style(ColorGridSplitRowStyle)

         UIBlock(ColorGridSplitSpacer(size))

         // Only the last splitRows colors, in reverse order
         var i = 0
         // Because asReversed walks from the end, five colours with splitRows 3 give the fifth,
         // fourth and third colours. If there are fewer colours than splitRows, all of them are
         // shown.
         myColors.asReversed().forEach {
            i++
            if (i <= splitRows) {
               UIBlock(ColorGridSplitItem(size, it, grid, selected))
            }
         }
      }
   }
}
