/*
 * Gives the action text 32f padding on the left and right, and flex 1 so it fills its parent's
 * free space.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlockStyle

internal object LandscapeActionTextStyle : (UIBlockStyle) -> Unit {
    override operator fun invoke(style: UIBlockStyle) {
                    style.paddingHorizontal = 32f
                    style.flex = 1f
                }
}
