/*
 * Adds a ContinueFooter to this block, applies config to it, and returns it.
 */
@file:JvmName("ContinueFooterKt")

package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ContinueFooter(config: ContinueFooter.() -> Unit): ContinueFooter {
    val footer = addIndexed(ContinueFooter(context))
    footer.config()
    return footer
}
