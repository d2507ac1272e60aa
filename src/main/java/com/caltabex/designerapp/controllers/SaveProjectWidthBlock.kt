/*
 * Sets a block's width to 8, the same single style that SaveProjectSpacerBlock applies.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.uiblocks.UIBlock

object SaveProjectWidthBlock : (UIBlock) -> Unit {
    override fun invoke(b: UIBlock) {
        b.style { width = 8f }
    }
}
