/*
 * Lays children out in a centered horizontal row, 36 high with 16 horizontal padding, the same
 * values DiscardButtonBlock sets directly on its own block.
 */
package com.caltabex.designerapp.controllers

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object DiscardButtonRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(s: UIBlockStyle) {
        s.alignContent = YogaAlign.CENTER
        s.justifyContent = YogaJustify.CENTER
        s.flexDirection = YogaFlexDirection.ROW
        s.height = 36f
        s.paddingHorizontal = 16f
    }
}
