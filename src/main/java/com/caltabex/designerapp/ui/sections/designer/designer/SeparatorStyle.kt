/*
 * Draws a vertical bar of width 12 that spans the full height of its parent in the dark gray
 * background colour.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal object SeparatorStyle : Function1<UIBlockStyle, Unit> {
    override operator fun invoke(style: UIBlockStyle) {
        style.setWidth(12.0f);
        style.setHeightPercent(100.0f);
        style.setBackgroundColor(UIConstants.Colors.background.GRAY_DARK);
    }
}
