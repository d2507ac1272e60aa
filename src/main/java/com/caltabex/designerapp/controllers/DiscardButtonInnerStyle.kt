/*
 * Styles a block 48 high, centered on its parent's cross axis through alignSelf, with 8 horizontal
 * padding.
 */
package com.caltabex.designerapp.controllers

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

object DiscardButtonInnerStyle : (UIBlockStyle) -> Unit {
    override fun invoke(s: UIBlockStyle) {
        s.height = 48f
        s.alignSelf = YogaAlign.CENTER
        s.paddingHorizontal = 8f
    }
}
