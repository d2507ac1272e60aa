package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

/**
 * Style lambda that collapses the footer to zero height and positions it
 * absolutely so it does not participate in layout flow.
 */
internal object HiddenFooterStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.height = 0f
        style.paddingBottom = 0f
        // Absolute positioning stops siblings reserving space; padding is cleared to undo
        // FooterStyle's safe-area padding.
        style.positionType = YogaPositionType.ABSOLUTE
    }
}
