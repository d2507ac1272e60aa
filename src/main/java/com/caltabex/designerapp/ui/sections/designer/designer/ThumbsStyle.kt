/*
 * Sizes the thumbnail column: flex 1, full parent height, and a maximum width chosen from the
 * width minus both safe-area margins.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

internal object ThumbsStyle : Function1<UIBlockStyle, Unit> {
    override operator fun invoke(style: UIBlockStyle) {
        style.flex = 1.0f;
        // Wider thumbnail column when the usable width exceeds 880
        style.setMaxWidth(
            if (getDp(Global.width - Global.SafeArea.horizontal * 2) > 880.0f) 440.0f else 320.0f
        );
        style.setHeightPercent(100.0f);
    }
}
