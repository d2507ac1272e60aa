package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.utils.isLandscape
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection

/**
 * The selector's header: buttons, then the colour filter; side by side in landscape, where the
 * colour row takes at most half the width (ColorRowContainerStyle).
 */
internal object LayoutListStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setFlexDirection(if (isLandscape()) YogaFlexDirection.ROW else YogaFlexDirection.COLUMN)
        style.setAlignItems(YogaAlign.CENTER)
    }
}
