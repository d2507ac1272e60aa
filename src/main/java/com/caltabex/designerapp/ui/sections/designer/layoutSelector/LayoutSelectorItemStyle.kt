package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlockStyle
import com.facebook.yoga.YogaAlign

/**
 * The header item: the design line cell above the add-text and mirror buttons, at least one
 * column wide.
 */
internal class LayoutSelectorItemStyle(private val columnWidth: Float) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setAlignItems(YogaAlign.CENTER)
        style.setMinWidth(columnWidth)
    }
}
