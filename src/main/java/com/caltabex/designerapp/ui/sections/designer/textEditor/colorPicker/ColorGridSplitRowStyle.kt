/*
 * Lays out the split row horizontally across the full width, with 8 units of space below it.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

internal object ColorGridSplitRowStyle : (UIBlockStyle) -> Unit {
   override fun invoke(blockStyle: UIBlockStyle) {
      blockStyle.widthPercent = 100f
      blockStyle.flexDirection = YogaFlexDirection.ROW
      blockStyle.marginBottom = 8f
   }
}
