/*
 * Adds a RoundActionButton to this block through addIndexed, then applies config to it.
 */
@file:JvmName("RoundActionButtonKt")

package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

inline fun UIBlock.RoundActionButton(config: RoundActionButton.() -> Unit): RoundActionButton {
    return this.addIndexed(RoundActionButton(this.context)).apply { config(this) }
}
