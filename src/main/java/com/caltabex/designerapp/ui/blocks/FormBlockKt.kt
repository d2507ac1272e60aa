/*
 * Adds a FormBlock to this block and applies config, returning nothing.
 */
@file:JvmName("FormBlockKt")

package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

fun UIBlock.FormBlock(config: FormBlock.() -> Unit) {
    addIndexed(FormBlock(context)).config()
}
