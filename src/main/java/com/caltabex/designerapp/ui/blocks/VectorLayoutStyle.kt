/*
 * Lays out a cell 64 high that takes free space along its parent's main axis with flex 1 and
 * centers its children on both axes.
 */
package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object VectorLayoutStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.run {
            setFlex(1F)
            setHeight(64F)
            setJustifyContent(YogaJustify.CENTER)
            setAlignContent(YogaAlign.CENTER)
            setAlignItems(YogaAlign.CENTER)
        }
    }
}
