/*
 * Gives the add-page button a fixed 40 by 32 box with its content centred on both axes.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object AddPageButtonStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.width = 40f
        style.height = 32f
        // Yoga centres the icon on the cross axis here and on the main axis on the next line.
        style.alignItems = YogaAlign.CENTER
        style.justifyContent = YogaJustify.CENTER
    }
}
