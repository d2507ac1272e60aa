/*
 * Applies a horizontal margin of 16 to each side of the styled block.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlockStyle

class ProjectShareMarginStyle() : ((UIBlockStyle) -> Unit) {

    override fun invoke(style: UIBlockStyle) {
        style.marginHorizontal = 16F
    }

}
