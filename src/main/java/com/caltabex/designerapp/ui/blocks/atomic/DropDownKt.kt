/*
 * Adds a DropDown to the receiver block, applies config and returns it.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock

fun UIBlock.DropDown(config: DropDown.() -> Unit): DropDown {
    val down = addIndexed(DropDown(context))
    config(down)
    return down
}
