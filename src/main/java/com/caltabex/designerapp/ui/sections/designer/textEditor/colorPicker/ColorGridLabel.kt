/*
 * Sets up the grid's caption text block with a full-width, start-aligned style and a mid-grey
 * colour.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class ColorGridLabel(private val grid: ColorGrid) : (TextBlock) -> Unit {
   override fun invoke(block: TextBlock) {
      with(block) {
         style(ColorGridLabelStyle)
         color = UIConstants.Colors.foreground.GRAY_MID
         // The text is set only when labelsGrid and its SelectionsLabel are both non-null;
         // otherwise the block keeps its current text.
         grid.labelsGrid?.SelectionsLabel?.also {
            text = it
         }
      }
   }
}
