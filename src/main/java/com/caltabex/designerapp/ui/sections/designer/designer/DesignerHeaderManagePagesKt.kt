/*
 * Lets any UIBlock create this header on its own context, add it through addIndexed, apply config,
 * and return it.
 */
@file:JvmName("DesignerHeaderManagePagesKt")

package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

fun UIBlock.DesignerHeaderManagePages(config: DesignerHeaderManagePages.() -> Unit): DesignerHeaderManagePages {
    val navigationBar = addIndexed(DesignerHeaderManagePages(context))
    navigationBar.config()
    return navigationBar
}
