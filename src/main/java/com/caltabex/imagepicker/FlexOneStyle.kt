/*
 * Flex 1 lets a block take the free space along its parent's main axis.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle

internal object FlexOneStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.flex = 1f
    }
}
