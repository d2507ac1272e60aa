/*
 * Makes a label span the full width and align its children to the start of the cross axis.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

internal object ColorGridLabelStyle : (UIBlockStyle) -> Unit {
   override fun invoke(label: UIBlockStyle) {
      label.widthPercent = 100f
      label.alignItems = YogaAlign.FLEX_START
   }
}
