/*
 * Creates the split row's spacer block, styled by ColorGridSplitSpacerStyle with the swatch size
 * as its height.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

internal class ColorGridSplitSpacer(private val size: Float) : (UIBlock) -> Unit {
   override fun invoke(block: UIBlock) {
      block.style(ColorGridSplitSpacerStyle(size))
   }
}
