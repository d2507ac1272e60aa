/*
 * Gives the main column flex 1 and changes no other style property.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal object MainColumnStyle : Function1<UIBlockStyle, Unit> {
    override operator fun invoke(style: UIBlockStyle) {
        style.flex = 1.0f;
    }
}
