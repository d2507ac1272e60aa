/*
 * Style that lets the scroll block fill the free space along the main axis. It also sets 16 of
 * padding, converted with px, on every edge of the block's scroll content.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.px

class ErrorFormScrollStyle(private val block: VerticalScrollBlock) :
    (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flex = 1f
        block.setContentPadding(YogaEdge.ALL, 16f.px)
    }
}
