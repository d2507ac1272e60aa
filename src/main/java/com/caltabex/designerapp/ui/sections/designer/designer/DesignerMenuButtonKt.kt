/*
 * Adds a builder that attaches a new DesignerMenuButton to a parent UIBlock, then applies its
 * configuration.
 */
@file:JvmName("DesignerMenuButtonKt")

package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

fun UIBlock.DesignerMenuButton(config: DesignerMenuButton.() -> Unit): DesignerMenuButton {
    val newChild = addIndexed(DesignerMenuButton(context))
    newChild.config()
    return newChild
}
