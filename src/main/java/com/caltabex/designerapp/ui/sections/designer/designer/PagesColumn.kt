package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

/**
 * Adds the column to this block first, then runs config on it.
 */
fun UIBlock.PagesColumn(config: PagesColumn.() -> Unit): PagesColumn {
    val view = addIndexed(PagesColumn(context))
    view.config()
    return view
}
