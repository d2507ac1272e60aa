/*
 * Pins a 24 by 24 box 8 units from the bottom-right corner of its parent using absolute
 * positioning.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object CheckMarkStyle : Function1<UIBlockStyle, Unit> {

    override fun invoke(it: UIBlockStyle) {
        it.apply {
            positionType = YogaPositionType.ABSOLUTE
            bottom = 8F
            right = 8F
            width = 24F
            height = 24F
        }
    }
}
