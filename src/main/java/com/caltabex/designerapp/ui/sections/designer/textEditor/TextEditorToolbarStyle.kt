/*
 * Lays out toolbar children in a row, with a bottom padding of 16 units in portrait and 0 in
 * landscape.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.uiblocks.UIBlockStyle

object TextEditorToolbarStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flexDirection = YogaFlexDirection.ROW
        style.alignItems = YogaAlign.SPACE_BETWEEN
        // isLandscape is read on each invoke, so applying the style again after a rotation gives
        // the padding for the current orientation.
        style.paddingBottom = if (isLandscape()) 0f else 16f
    }
}
