/*
 * Lays out a block's children in a horizontal row, centred along the main axis. The layout
 * selector row uses it.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object LayoutSelectorFlexRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setFlexDirection(YogaFlexDirection.ROW)
        style.setJustifyContent(YogaJustify.CENTER)
    }
}
