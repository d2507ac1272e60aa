/*
 * Lays out one colour group as a flexible horizontal row.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

internal class ColorGridGroupStyle(private val map: Map.Entry<Int, List<IndexedValue<Int>>>, private val grid: ColorGrid) : (UIBlockStyle) -> Unit {
   override fun invoke(blockStyle: UIBlockStyle) {
      blockStyle.flex = 1f
      blockStyle.flexDirection = YogaFlexDirection.ROW
      // Only the group keyed 0 gets grid.space below it. For example, keys 0 and 1 give margins of
      // grid.space and 0.
      blockStyle.marginBottom = if (map.key == 0) grid.space else 0f
   }
}
