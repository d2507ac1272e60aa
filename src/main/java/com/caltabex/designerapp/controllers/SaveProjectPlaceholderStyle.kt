/*
 * Stacks children in a vertical column, centered along that column, inside a block at least 80
 * high that grows when its content needs more room.
 */
package com.caltabex.designerapp.controllers

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object SaveProjectPlaceholderStyle : (UIBlockStyle) -> Unit {
    override fun invoke(s: UIBlockStyle) {
        s.minHeight = 80f
        s.alignContent = YogaAlign.CENTER
        s.justifyContent = YogaJustify.CENTER
        s.flexDirection = YogaFlexDirection.COLUMN
    }
}
