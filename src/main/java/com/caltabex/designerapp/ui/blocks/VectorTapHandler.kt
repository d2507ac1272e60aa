package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.Vector

/**
 * Runs onTap only on TAP. Other touch types are ignored and leave the handler attached.
 */
class VectorTapHandler(private val vector: Vector, private val onTap: () -> Unit) :
    (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        if (tap == UIBlock.TouchType.TAP) {
            // Stop listening before running the action so it fires only once
            vector.clearTouchHandling()
            onTap()
        }
    }
}
