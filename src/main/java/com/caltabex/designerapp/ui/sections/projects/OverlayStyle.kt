/*
 * Style lambda that lifts a block to elevation 128 and pins it absolutely to every edge of its
 * parent.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal val OverlayStyle: (UIBlockStyle) -> Unit = {
    it.elevation = 128f
    it.positionType = YogaPositionType.ABSOLUTE
    it.positionAll = 0f
}
