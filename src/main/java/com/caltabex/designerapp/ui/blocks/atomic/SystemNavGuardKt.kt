/*
 * Adds a SystemNavGuard to this block, applies config to it, and returns it.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.SystemNavGuard(config: SystemNavGuard.() -> Unit): SystemNavGuard {
    val uiBlock = addIndexed(
        SystemNavGuard(context)
    )
    uiBlock.config()
    return uiBlock
}
