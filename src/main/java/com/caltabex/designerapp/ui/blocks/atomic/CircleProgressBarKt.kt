/*
 * Adds a CircleProgressBar to the receiver block, applies the config lambda and returns it.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.CircleProgressBar(config: CircleProgressBar.() -> Unit): CircleProgressBar {
    val bar = addIndexed(CircleProgressBar(context))
    config(bar)
    return bar
}
