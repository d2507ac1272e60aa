/*
 * Lets the description text grow into the free space along its row with flex 1, and aligns its
 * content to the start.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

internal object DescriptionBlockStyle : ((UIBlockStyle) -> Unit) {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            flex = 1f
            alignItems = YogaAlign.FLEX_START
        }
    }
}
