/*
 * Style for a centered button slot: full width, flex 1, a fixed height of 48, children centered,
 * on a white background.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal object CenteredButtonStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle): Unit = with(style) {
        flex = 1f
        alignItems = YogaAlign.CENTER
        widthPercent = 100f
        alignSelf = YogaAlign.CENTER
        height = 48F
        backgroundColor = UIConstants.Colors.background.WHITE
    }
}
