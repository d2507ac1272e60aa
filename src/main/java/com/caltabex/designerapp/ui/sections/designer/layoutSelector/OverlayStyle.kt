/*
 * Style for a layer that covers its parent edge to edge. It packs its content toward the end of
 * the main axis and leaves 4 units of bottom padding.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

object OverlayStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setPositionType(YogaPositionType.ABSOLUTE)
        style.setPositionAll(0f)
        style.setAlignContent(YogaAlign.FLEX_END)
        style.setJustifyContent(YogaJustify.FLEX_END)
        style.setPaddingBottom(4f)
    }
}
