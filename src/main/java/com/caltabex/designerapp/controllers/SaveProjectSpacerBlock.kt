/*
 * Sets only a block's width, to 8, and leaves its height to the layout.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.uiblocks.UIBlock

object SaveProjectSpacerBlock : (UIBlock) -> Unit {
    override fun invoke(b: UIBlock) {
        b.style { width = 8f }
    }
}
