/*
 * Gives a block a fixed 56 height with centered content, and flex 1 so it grows to share free
 * space with its sibling blocks.
 */
package com.caltabex.designerapp.controllers

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object DiscardButtonStyle : (UIBlockStyle) -> Unit {
    override fun invoke(s: UIBlockStyle) {
        s.height = 56f
        s.alignContent = YogaAlign.CENTER
        s.justifyContent = YogaJustify.CENTER
        s.flex = 1f
    }
}
