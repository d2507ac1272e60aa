/*
 * Sizes a page row as a 32-high horizontal strip whose width is the layout view's width multiplied
 * by the scale.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

internal class ScaledRowStyle(private val scale: Float, private val ui: PageRow.PageRowUI) : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        // For example, a scale of 0.5 with a 360-wide view gives 180. With no view the width is 0.
        style.width = scale * (ui.saalLayoutView?.widthInDp ?: 0f)
        style.height = 32f
        style.flexDirection = YogaFlexDirection.ROW

    }
}
