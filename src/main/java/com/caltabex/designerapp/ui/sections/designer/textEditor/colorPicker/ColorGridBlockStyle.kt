/*
 * Styles a block to span its parent's full width at the fixed height given by heightBlock.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlockStyle

internal class ColorGridBlockStyle(private val heightBlock: Float) : (UIBlockStyle) -> Unit {
   override fun invoke(blockStyle: UIBlockStyle) {
      blockStyle.height = heightBlock
      blockStyle.widthPercent = 100f
   }
}
