/*
 * The content block takes 60 percent of its parent's width and aligns its children to the flex
 * end.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

internal object LandscapeContentStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.widthPercent = 60.0F
        style.alignItems = YogaAlign.FLEX_END
    }
}
