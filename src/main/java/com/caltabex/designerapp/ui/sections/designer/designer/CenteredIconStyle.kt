/*
 * Gives a fixed 40 by 32 box with its content centred, the same values as the add-page button
 * style. The remove-page button uses it.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object CenteredIconStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        // Matching sizes keep both icon buttons the same width on either side of the label.
        style.width = 40f
        style.height = 32f
        style.alignItems = YogaAlign.CENTER
        style.justifyContent = YogaJustify.CENTER
    }
}
