/*
 * Builder extension that adds a new ObjectBlock to the receiver through addIndexed, then runs
 * config on it.
 */
@file:JvmName("ObjectBlockKt")

package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

public inline fun UIBlock.ObjectBlock(
    crossinline config: ObjectBlock.() -> Unit
): ObjectBlock =
    addIndexed(ObjectBlock(context)).apply(config)
