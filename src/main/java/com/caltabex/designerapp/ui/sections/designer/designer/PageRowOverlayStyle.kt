/*
 * Styles an overlay that covers the whole page row: absolutely positioned at every edge and half
 * transparent.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal class PageRowOverlayStyle(val ui: PageRow.PageRowUI): (UIBlockStyle) -> Unit {
    override fun invoke(s: UIBlockStyle) {
        s.positionType = YogaPositionType.ABSOLUTE
        s.setPositionAll(0f)

        // The overlay is red only when the page info explicitly disallows images. If JsonData or
        // Info is null, the overlay is blue.
        if (ui.page.JsonData?.Info?.ImagesNotAllowed == true) {
            s.backgroundColor = UIConstants.Colors.foreground.RED
        }
        else {
            s.backgroundColor = UIConstants.Colors.foreground.BLUE
        }

        s.alpha = 0.5f
    }
}
