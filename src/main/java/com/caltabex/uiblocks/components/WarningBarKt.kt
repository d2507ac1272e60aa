/*
 * Adds a WarningBar as an indexed child, configures it and returns it.
 */
package com.caltabex.uiblocks.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.WarningBar(config: WarningBar.() -> Unit): WarningBar {
    val bar = addIndexed(WarningBar(context))
    config(bar)
    return bar
}
