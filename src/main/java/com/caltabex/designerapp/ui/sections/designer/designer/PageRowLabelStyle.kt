/*
 * Places a label strip 32 high, inset 16 past the row padding on each side, and centres its
 * content on both axes.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class PageRowLabelStyle(private val ui: PageRow.PageRowUI) : Function1<UIBlockStyle, Unit> {
    override fun invoke(style: UIBlockStyle) {
      with(style) {
        positionType = YogaPositionType.ABSOLUTE
        // With pageHeight 400, the top is 384 and the bottom is 416, so the strip straddles the
        // page's lower edge.
        top = ui.pageHeight - 16f
        left = ui.paddingLeft + 16f
        right = ui.paddingRight + 16f
        height = 32f
        setAlignItems(YogaAlign.CENTER)
        setJustifyContent(YogaJustify.CENTER)
      }
    }
  }
