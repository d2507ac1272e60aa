/*
 * Styles a block as the content row: content background colour, flex 1 so it grows within its
 * parent, and children laid out horizontally through Yoga's ROW direction.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal object ContentRowStyle : Function1<UIBlockStyle, Unit> {
    override operator fun invoke(style: UIBlockStyle) {
        style.setBackgroundColor(UIConstants.Colors.background.CONTENT_BACKGROUND);
        style.flex = 1.0f;
        style.setFlexDirection(YogaFlexDirection.ROW);
    }
}
