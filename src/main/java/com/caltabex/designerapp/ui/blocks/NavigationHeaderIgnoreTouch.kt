/*
 * Touch handler with an empty body: every touch type is ignored.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

object NavigationHeaderIgnoreTouch : (UIBlock.TouchType) -> Unit {
    override fun invoke(it: UIBlock.TouchType) {
    }
}
