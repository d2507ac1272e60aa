/*
 * Adds a new DesignLineOptions through addIndexed, then runs config on it and returns it.
 */
@file:JvmName("DesignLineOptionsKt")

package com.caltabex.designerapp.ui.sections.designer.designline

import com.caltabex.uiblocks.UIBlock

fun UIBlock.DesignLineOptions(config: DesignLineOptions.() -> Unit): DesignLineOptions {
    return addIndexed(DesignLineOptions(context)).apply(config)
}
