/*
 * Sets only flex to 1, leaving every other property of the style untouched.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal object FlexStyle : Function1<UIBlockStyle, Unit> {
    override operator fun invoke(style: UIBlockStyle) {
        style.flex = 1.0f;
    }
}
