/*
 * Adds a DesignerHeader child to a block, runs config on it, and returns it.
 */
@file:JvmName("DesignerHeaderKt")

package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

fun UIBlock.DesignerHeader(config: DesignerHeader.() -> Unit): DesignerHeader {
    val header = addIndexed(DesignerHeader(context))
    config(header)
    return header
}
