/*
 * Lays out a landscape row's children horizontally by setting the style's flex direction to row.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlockStyle

internal object LandscapeRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setFlexDirectionRow()
    }
}
