/*
 * Builder extension that creates a DragScrollZone with the receiver's context and the given
 * recycler, adds it through addIndexed, then runs config on it.
 */
@file:JvmName("DragScrollZoneKt")

package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowController

inline fun UIBlock.DragScrollZone(
    recycler: RecyclerBlock<RowController>?,
    config: DragScrollZone.() -> Unit
): DragScrollZone =
    addIndexed(DragScrollZone(context, recycler)).apply(config)
