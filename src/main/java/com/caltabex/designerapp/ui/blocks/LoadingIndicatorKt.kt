/*
 * Adds a new LoadingIndicator to the receiver through addIndexed, then runs config on it and
 * returns it.
 */
@file:JvmName("LoadingIndicatorKt")

package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

fun UIBlock.LoadingIndicator(config: (LoadingIndicator.() -> Unit)): LoadingIndicator {
    val retVal = this.addIndexed(LoadingIndicator(this.context))

    config(retVal)

    return retVal
}
