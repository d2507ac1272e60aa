/*
 * Sets flex to 1, so the styled block fills leftover space in its parent.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlockStyle

class ProjectShareFlexStyle() : ((UIBlockStyle) -> Unit) {

    override fun invoke(style: UIBlockStyle) {
        style.flex = 1F
    }

}
