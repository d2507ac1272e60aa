/*
 * Styles the outer portrait row at full width with an 8f bottom margin, and aligns its children to
 * the end of the cross axis.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

internal object PortraitRowStyle : (UIBlockStyle) -> Unit {
    override operator fun invoke(style: UIBlockStyle) {
        style.widthPercent = 100f
                style.marginBottom = 8f
                style.alignItems = YogaAlign.FLEX_END
            }
}
