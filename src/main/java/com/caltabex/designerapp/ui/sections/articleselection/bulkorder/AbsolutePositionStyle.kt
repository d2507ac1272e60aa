/*
 * Style callback that takes a UIBlock out of normal layout flow and pins every edge at zero
 * offset.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle
import kotlin.jvm.functions.Function1

object AbsolutePositionStyle : Function1<UIBlockStyle, Unit> {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.setPositionAll(0f)
    }
}
