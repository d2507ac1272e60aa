/*
 * Makes a full-width horizontal block of height size with absolute positioning. This takes it out
 * of the row's flow, so it does not push the swatches beside it.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class ColorGridSplitSpacerStyle(private val size: Float) : (UIBlockStyle) -> Unit {
   override fun invoke(blockStyle: UIBlockStyle) {
      blockStyle.widthPercent = 100f
      blockStyle.height = size
      blockStyle.flexDirection = YogaFlexDirection.ROW
      blockStyle.positionType = YogaPositionType.ABSOLUTE
   }
}
