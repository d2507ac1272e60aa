/*
 * Styles the separators between font picker rows: separator color, height 1, a horizontal margin
 * of 16 and flex 1.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

object SeparatorStyle : (UIBlockStyle) -> Unit {


  override fun invoke(s: UIBlockStyle) {
    s.setBackgroundColor(UIConstants.Colors.foreground.SEPARATOR)
    s.setHeight(1.0f)
    s.setMarginHorizontal(16.0f)
    s.setFlex(1.0f)
  }
}
