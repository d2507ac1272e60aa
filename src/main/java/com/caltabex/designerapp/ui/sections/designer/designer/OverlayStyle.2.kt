package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object OverlayStyle : Function1<UIBlockStyle, Unit> {
    override operator fun invoke(style: UIBlockStyle) {
        // Absolute position with all edges at zero covers the whole parent.
        style.positionType = YogaPositionType.ABSOLUTE;
        style.setPositionAll(0.0f);
    }
}
