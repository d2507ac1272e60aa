/*
 * Builder extension that adds a new LayerBlock to the receiver through addIndexed, then runs
 * config on it.
 */
@file:JvmName("LayerBlockKt")

package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

public inline fun UIBlock.LayerBlock(
    crossinline config: LayerBlock.() -> Unit
): LayerBlock =
    addIndexed(LayerBlock(context)).apply(config)
