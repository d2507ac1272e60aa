/*
 * Touch handler that accepts every touch type and does nothing with it.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

object IgnoreTouch : (UIBlock.TouchType) -> Unit {
    override fun invoke(touchType: UIBlock.TouchType) {}
}
