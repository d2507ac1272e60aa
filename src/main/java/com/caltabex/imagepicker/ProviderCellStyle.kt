/*
 * Makes a cell grow flexibly to share its row, capped at 64 wide, with its children centred on
 * both axes.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object ProviderCellStyle: (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setFlex(1f)
        style.setJustifyContent(YogaJustify.CENTER)
        style.setAlignItems(YogaAlign.CENTER)
        style.setMaxWidth(64f)
    }
}
