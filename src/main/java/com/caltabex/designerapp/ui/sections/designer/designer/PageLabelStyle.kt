/*
 * Lets the label fill whatever row width the two 40-wide icon buttons leave, at least 32 high.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal object PageLabelStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.minHeight = 32f
        style.widthPercent = 100f
        style.flex = 1f
    }
}
