/*
 * Styles a horizontal row with centered children that sits 8 below the block before it and is at
 * least 56 high, so taller content can stretch it.
 */
package com.caltabex.designerapp.controllers

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object SaveProjectButtonRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(s: UIBlockStyle) {
        s.marginTop = 8f
        s.minHeight = 56f
        s.alignContent = YogaAlign.CENTER
        s.justifyContent = YogaJustify.CENTER
        s.flexDirection = YogaFlexDirection.ROW
    }
}
