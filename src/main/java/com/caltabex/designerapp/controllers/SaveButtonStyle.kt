/*
 * Style function for the save button: a fixed height of 56, flex 1 to take a share of the parent's
 * free space, and centred content.
 */
package com.caltabex.designerapp.controllers

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object SaveButtonStyle : (UIBlockStyle) -> Unit {
    
    override fun invoke(block: UIBlockStyle) {
        block.height = 56F
        block.flex = 1F
        block.alignContent = YogaAlign.CENTER
        block.justifyContent = YogaJustify.CENTER
    }
}
