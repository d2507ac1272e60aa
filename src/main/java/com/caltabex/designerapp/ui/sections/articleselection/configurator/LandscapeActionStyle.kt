/*
 * Sizes the landscape action container: full height, a 16f left margin, flex 1 so it takes the
 * row's remaining space, and a 36f minimum height.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlockStyle

internal object LandscapeActionStyle : (UIBlockStyle) -> Unit {
    override operator fun invoke(style: UIBlockStyle) {
                    style.heightPercent = 100f
                    style.marginLeft = 16f
                    style.flex = 1f
                    style.minHeight = 36f
                }
}
